/*
 * Full-screen dialog that shows an app update's release notes and offers an upgrade. onCreate
 * binds the views, renders the notes and uses the priority level to decide whether the user may
 * skip the update. Upgrade sets a static flag on WelcomeActivity, closes the dialog and opens the
 * app link with an ACTION_VIEW intent when the link is long enough.
 */
package com.zennenor.eshiksha.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelVersionHistory;
import com.zennenor.eshiksha.view.WelcomeActivity;

public class UpdateDialog extends Dialog {

    // Bound by UpdateDialog_ViewBinding.
    AppCompatTextView releaseNote, updateAvailable;
    AppCompatButton btnUpgrade, btnDismiss;

    /**
     * The Context passed in is used to start the link intent after the dialog has been dismissed.
     */
    private Context mContext;
    private ModelVersionHistory modelVersionHistory;

    public UpdateDialog(Context context, ModelVersionHistory modelVersionHistory) {
        // The full_screen_dialog style sets the window theme before the layout is inflated.
        super(context, R.style.full_screen_dialog);
        mContext = context;
        this.modelVersionHistory = modelVersionHistory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog);
        ButterKnife.bind(this);

        // The release note is parsed as HTML, so tags in it are rendered rather than shown as
        // text. The scrolling movement method lets long notes scroll inside the text view.
        releaseNote.setText(Html.fromHtml(modelVersionHistory.getReleaseNote()));
        releaseNote.setMovementMethod(new ScrollingMovementMethod());

        // Priority 1 hides the dismiss button, which leaves upgrade as the only button; any other
        // value shows it.
        if (modelVersionHistory.getPriorityLevel() == 1) {
            btnDismiss.setVisibility(View.GONE);
        } else {
            btnDismiss.setVisibility(View.VISIBLE);
        }

        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static flag is set before dismissing, whether or not a link is opened
                // afterwards.
                WelcomeActivity.isUpdated = true;
                dismiss();

                // A link opens only if it is non-null and longer than one character; for example,
                // "x" is skipped and the dialog simply closes.
                if (modelVersionHistory != null && modelVersionHistory.getAppLink() != null && modelVersionHistory.getAppLink().length() > 1) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(modelVersionHistory.getAppLink()));
                    mContext.startActivity(intent);
                }
            }
        });
    }
}

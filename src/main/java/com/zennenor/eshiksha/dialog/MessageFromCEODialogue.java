/*
 * Shows a dashboard message in a dialog with a heading, an optional round profile picture and an
 * HTML body. onCreate sets the layout, binds the views through ButterKnife and configures the
 * WebView before filling any content. The picture is loaded by Glide from ServiceClass.BASE_URL
 * joined with the model's picture path. The close button sets the static
 * StaticValues.isCeoMesssageShown flag and then dismisses.
 */
package com.zennenor.eshiksha.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelDashboardConfiguration;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.StaticValues;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.request.RequestOptions;

public class MessageFromCEODialogue extends Dialog {
    private Context mContext;
    /**
     * Supplies the heading, picture path and HTML description; onCreate fills the views only when
     * it is not null.
     */
    private ModelDashboardConfiguration ceoMessageModel;
    @BindView(R.id.messageHeading)
    AppCompatTextView mMessageHeading;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.ceoMessage)
    WebView mCeoMessage;
    @BindView(R.id.ceoProfileImage)
    CircleImageView mCeoProfileImage;
    @BindView(R.id.btnClose)
    LinearLayout mBtnClose;

    /**
     * Stores the context and model only; the views exist only after onCreate has bound them.
     */
    public MessageFromCEODialogue(Context mContext, ModelDashboardConfiguration ceoMessageModel) {
        super(mContext);
        this.mContext = mContext;
        this.ceoMessageModel = ceoMessageModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_from_ceo_dialogue_layout);
        ButterKnife.bind(this);
        try {
            // Settings are applied before loadDataWithBaseURL below, so the HTML renders with
            // them.
            setUpWebView(mCeoMessage);
        } catch (Exception e) {
        }


        if (ceoMessageModel != null) {
            mMessageHeading.setText(ceoMessageModel.getCeoMessageHeading());
            if (ceoMessageModel != null) {
                mMessageHeading.setText(ceoMessageModel.getCeoMessageHeading());
                // A picture is shown only when the path is non-null and non-empty. For example,
                // path "img/a.png" loads BASE_URL followed by "img/a.png".
                if (ceoMessageModel.getCeoProfilePicture() != null && ceoMessageModel.getCeoProfilePicture().length() > 0) {
                    view1.setVisibility(View.VISIBLE);
                    mCeoProfileImage.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions();
                    // The gray profile icon is shown both while loading and if the load fails.
                    options = options.error(R.mipmap.profile_gray);
                    options = options.placeholder(R.mipmap.profile_gray);
                    Glide.with(getContext()).applyDefaultRequestOptions(options)
                            .load(ServiceClass.BASE_URL + ceoMessageModel.getCeoProfilePicture())
                            .into(mCeoProfileImage);
                } else {
                    // Without a picture, both separator views and the image are hidden. With one,
                    // only view1 is made visible, and view2 keeps whatever visibility the layout
                    // gave it.
                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    mCeoProfileImage.setVisibility(View.GONE);
                }

                if (ceoMessageModel.getCeoMessageDescription() != null && (ceoMessageModel.getCeoMessageDescription().length() > 0)) {
                    // With a null base URL the page is given about:blank as its base, so relative
                    // references in the HTML do not resolve against the server.
                    mCeoMessage.loadDataWithBaseURL(null, ceoMessageModel.getCeoMessageDescription(), "text/html", "UTF-8", null);
                }
            } else {
                StaticValues.isCeoMesssageShown = true;
                dismiss();
            }
            mBtnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is static, so it stays set for the rest of the process after this
                    // dialog closes.
                    StaticValues.isCeoMesssageShown = true;
                    dismiss();
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Declared to throw so onCreate's try block covers any failure while changing settings.
     */
    private void setUpWebView(WebView wvWebSource) throws Exception {
        WebSettings settings = wvWebSource.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setDisplayZoomControls(false);
        // Remote resources that the inline HTML references are fetched from the cache or the
        // network.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A large default font, combined with a 70 percent initial scale and a single-column
        // layout, makes text reflow to the dialog width at a readable size.
        settings.setDefaultFontSize(50);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvWebSource.setInitialScale(70);
        wvWebSource.setInitialScale(70);

    }
}

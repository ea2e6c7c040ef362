/*
 * Shows an alert dialog whose colours, icon, title, message and buttons come from the
 * ModelAlertDialog passed to the constructor. onCreate binds the views, then setLayout styles them
 * and setButtonClick attaches click handlers that forward to the optional positive and negative
 * listeners. The buttons never dismiss the dialog themselves, so a listener has to do that if the
 * dialog should close.
 */
package com.zennenor.eshiksha.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelAlertDialog;

public class CustomAlertDialog extends Dialog {

    private Context mContext;

    /**
     * Filled by ButterKnife.bind in onCreate, so these fields are null until the dialog is
     * created.
     */
    @BindView(R.id.iconLayout)
    LinearLayout titleLayout;

    @BindView(R.id.statusImage)
    AppCompatImageView statusImage;

    @BindView(R.id.dialogTitle)
    AppCompatTextView dialogTitle;

    @BindView(R.id.dialogMsg)
    AppCompatTextView dialogMsg;

    @BindView(R.id.btnNegative)
    AppCompatButton btnNegative;

    @BindView(R.id.btnPositive)
    AppCompatButton btnPositive;

    /**
     * The listeners are read when a button is clicked, not when the handlers are attached, so they
     * can be set before or after show(). With no listener set, a click does nothing.
     */
    private OnNegativeButtonClickListener onNegativeButtonClickListener;

    private OnPositiveButtonClickListener onPositiveButtonClickListener;

    private ModelAlertDialog modelAlertDialog;

    public interface OnPositiveButtonClickListener {
        void onClick();
    }

    public void setOnPositiveButtonClickListener(OnPositiveButtonClickListener onPositiveButtonClickListener) {
        this.onPositiveButtonClickListener = onPositiveButtonClickListener;
    }

    public interface OnNegativeButtonClickListener {
        void onClick();
    }

    public void setOnNegativeButtonClickListener(OnNegativeButtonClickListener onNegativeButtonClickListener) {
        this.onNegativeButtonClickListener = onNegativeButtonClickListener;
    }

    /**
     * modelAlertDialog must be non-null, because onCreate reads it without a check.
     */
    public CustomAlertDialog(@NonNull Context context, ModelAlertDialog modelAlertDialog) {
        super(context);
        this.mContext = context;
        this.modelAlertDialog = modelAlertDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_alert_dialog);
        // Binding has to come before setLayout and setButtonClick, which both use the bound views.
        ButterKnife.bind(this);

        setLayout();

        setButtonClick();
    }

    /**
     * A disabled button gets no handler here, and setLayout also hides it.
     */
    private void setButtonClick() {
        if (modelAlertDialog.isPositiveEnabled()) {
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPositiveButtonClickListener != null) {
                        onPositiveButtonClickListener.onClick();
                    }
                }
            });
        }

        if (modelAlertDialog.isNegativeEnabled()) {
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onNegativeButtonClickListener != null) {
                        onNegativeButtonClickListener.onClick();
                    }
                }
            });
        }
    }

    private void setLayout() {
        // isInfo is checked only for a success. Success plus info gives the info style, success
        // alone gives the success style, and any non-success gives the failure style whatever
        // isInfo says.
        if (modelAlertDialog.isSuccess()) {
            if (modelAlertDialog.isInfo()) {
                titleLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorInfoDialog));
                statusImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.alert_info));
            } else {
                titleLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorSuccessDialog));
                statusImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.alert_success));
            }
        } else {
            titleLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorFailureDialog));
            statusImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.alert_failure));
        }

        // A null or empty title hides the title view with GONE, which frees its space.
        if (modelAlertDialog.getAlertTitle() != null && !TextUtils.isEmpty(modelAlertDialog.getAlertTitle())) {
            dialogTitle.setText(modelAlertDialog.getAlertTitle());
            dialogTitle.setVisibility(View.VISIBLE);
        } else {
            dialogTitle.setVisibility(View.GONE);
        }

        dialogMsg.setText(modelAlertDialog.getAlertMsg());

        if (modelAlertDialog.isPositiveEnabled()) {
            btnPositive.setVisibility(View.VISIBLE);
            btnPositive.setText(modelAlertDialog.getTextPositiveBtn());
        } else {
            btnPositive.setVisibility(View.GONE);
        }

        if (modelAlertDialog.isNegativeEnabled()) {
            btnNegative.setVisibility(View.VISIBLE);
            btnNegative.setText(modelAlertDialog.getTextNegativeBtn());
        } else {
            btnNegative.setVisibility(View.GONE);
        }
    }

    /**
     * The argument is ignored. Any call makes the dialog non-cancelable, so the back button cannot
     * cancel it once this has been called.
     */
    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(false);
    }

    /**
     * This also ignores its argument, so a touch outside never cancels the dialog after this is
     * called.
     */
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(false);
    }
}

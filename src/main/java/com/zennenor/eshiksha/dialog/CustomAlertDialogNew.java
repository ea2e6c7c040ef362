/*
 * Shows the same model-driven alert as CustomAlertDialog, but with the common_alert_dialog_new
 * layout and a different rule for the buttons. setLayout makes both buttons visible with their
 * texts. setButtonClick then attaches handlers and hides the negative button when it is disabled.
 * The positive button therefore stays visible even when isPositiveEnabled is false, only without a
 * click handler.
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

public class CustomAlertDialogNew extends Dialog {

    private Context mContext;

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
     * Looked up when a button is clicked, so they may be set after show(). A null listener makes
     * the click a no-op, and neither button dismisses the dialog.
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
     * modelAlertDialog must not be null, since onCreate uses it without a check.
     */
    public CustomAlertDialogNew(@NonNull Context context, ModelAlertDialog modelAlertDialog) {
        super(context);
        this.mContext = context;
        this.modelAlertDialog = modelAlertDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_alert_dialog_new);
        ButterKnife.bind(this);

        // setLayout must run before setButtonClick, because it sets the negative button VISIBLE.
        // Only the later GONE in setButtonClick hides a disabled one.
        setLayout();

        setButtonClick();
    }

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
        }else {
            // With no handler and GONE, a disabled negative button is neither shown nor clickable,
            // unlike a disabled positive one.
            btnNegative.setVisibility(View.GONE);
        }
    }

    private void setLayout() {
        // Only a success looks at isInfo. Success with info picks the info colour and icon,
        // success alone picks the success pair, and every failure picks the failure pair.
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

        // The title is hidden with GONE when it is null or empty.
        if (modelAlertDialog.getAlertTitle() != null && !TextUtils.isEmpty(modelAlertDialog.getAlertTitle())) {
            dialogTitle.setText(modelAlertDialog.getAlertTitle());
            dialogTitle.setVisibility(View.VISIBLE);
        } else {
            dialogTitle.setVisibility(View.GONE);
        }

        dialogMsg.setText(modelAlertDialog.getAlertMsg());

        // Both buttons are made visible here regardless of the enabled flags.
        btnPositive.setVisibility(View.VISIBLE);
        btnPositive.setText(modelAlertDialog.getTextPositiveBtn());

        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setText(modelAlertDialog.getTextNegativeBtn());
    }

    /**
     * Ignores flag. Calling it with any value leaves the dialog non-cancelable, so the back button
     * does not cancel it afterwards.
     */
    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(false);
    }

    /**
     * Ignores cancel. After any call, touching outside the dialog never cancels it.
     */
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(false);
    }
}

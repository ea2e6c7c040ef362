/*
 * Connects each @BindView field of NewPasswordActivity to the view with the matching ID under a
 * root view, and clears those fields again on unbind. The one-argument constructor uses the
 * window's decor view as the root, so it must run after setContentView, as onCreate does.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class NewPasswordActivity_ViewBinding implements Unbinder {
    private NewPasswordActivity target;

    public NewPasswordActivity_ViewBinding(NewPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewPasswordActivity_ViewBinding(NewPasswordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the ID is absent or the view has another type; the
        // quoted string names the field in that error.
        target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", AppCompatEditText.class);
        target.reTypePassword = Utils.findRequiredViewAsType(source, R.id.reTypePassword, "field 'reTypePassword'", AppCompatEditText.class);
        target.editCaptcha = Utils.findRequiredViewAsType(source, R.id.edit_captcha, "field 'editCaptcha'", AppCompatEditText.class);
        target.captchaText = Utils.findRequiredViewAsType(source, R.id.captcha, "field 'captchaText'", AppCompatTextView.class);
        target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", AppCompatTextView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.d_o_bLayout, "field 'relativeLayout'", RelativeLayout.class);
    }

    /**
     * Clears target before the fields, so a second call finds it null and throws instead of
     * touching the activity again.
     */
    public void unbind() {
        NewPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newPassword = null;
        target.reTypePassword = null;
        target.editCaptcha = null;
        target.captchaText = null;
        target.datePicker = null;
        target.relativeLayout = null;
    }
}

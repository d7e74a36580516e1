/*
 * Binds LogoutSubmitAct's phone label, code field, send button and confirm button by id, searching
 * the decor view when no root is given. findRequiredViewAsType fails on any missing or mistyped
 * view. unbind nulls all four fields and the target, so calling it twice throws
 * IllegalStateException.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class LogoutSubmitAct_ViewBinding implements Unbinder {
    private LogoutSubmitAct target;

    @UiThread
    public LogoutSubmitAct_ViewBinding(LogoutSubmitAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogoutSubmitAct_ViewBinding(LogoutSubmitAct target, View source) {
        this.target = target;

        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_logout_phone, "field 'tvPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_logout_code, "field 'etCode'", EditText.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_logout_send, "field 'tvSend'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_logout_confirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogoutSubmitAct target = this.target;
        // The target is cleared on the first call, which is how a repeated call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.etCode = null;
        target.tvSend = null;
        target.tvConfirm = null;
    }
}

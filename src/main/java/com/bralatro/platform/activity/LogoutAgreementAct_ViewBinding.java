/*
 * Binds LogoutAgreementAct's container layout and confirm text view by id, searching the decor
 * view when no root is passed. A missing or mistyped view makes findRequiredViewAsType fail.
 * unbind clears both fields and the target reference, and throws IllegalStateException if it is
 * called again.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class LogoutAgreementAct_ViewBinding implements Unbinder {
    private LogoutAgreementAct target;

    @UiThread
    public LogoutAgreementAct_ViewBinding(LogoutAgreementAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogoutAgreementAct_ViewBinding(LogoutAgreementAct target, View source) {
        this.target = target;

        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_logout_agreement, "field 'layoutContainer'", LinearLayout.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_logout_agreement_confirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogoutAgreementAct target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutContainer = null;
        target.tvConfirm = null;
    }
}

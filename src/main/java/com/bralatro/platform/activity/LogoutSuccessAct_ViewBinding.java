/*
 * Binds LogoutSuccessAct's confirm text view by id, searching the decor view when no root is
 * given. It fails through findRequiredViewAsType if the view is absent or not a TextView. unbind
 * nulls the field and the target, and a second call throws IllegalStateException.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class LogoutSuccessAct_ViewBinding implements Unbinder {
    private LogoutSuccessAct target;

    @UiThread
    public LogoutSuccessAct_ViewBinding(LogoutSuccessAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogoutSuccessAct_ViewBinding(LogoutSuccessAct target, View source) {
        this.target = target;

        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_logout_success_confirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogoutSuccessAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConfirm = null;
    }
}

/*
 * Binds LogoutAct's two view fields by id, searching the window's decor view when no other root is
 * given; findRequiredViewAsType fails if a view is missing or has the wrong type. unbind nulls
 * both fields and drops the target, so a second call throws IllegalStateException.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class LogoutAct_ViewBinding implements Unbinder {
    private LogoutAct target;

    @UiThread
    public LogoutAct_ViewBinding(LogoutAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogoutAct_ViewBinding(LogoutAct target, View source) {
        this.target = target;

        target.rvLogout = Utils.findRequiredViewAsType(source, R.id.rv_logout, "field 'rvLogout'", RecyclerView.class);
        target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout_confirm, "field 'tvLogout'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogoutAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLogout = null;
        target.tvLogout = null;
    }
}

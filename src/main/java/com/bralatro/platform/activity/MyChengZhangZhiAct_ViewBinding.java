/*
 * Connects MyChengZhangZhiAct's two view fields to views found by id in a source view, and sets
 * them back to null in unbind.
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

public class MyChengZhangZhiAct_ViewBinding implements Unbinder {
    private MyChengZhangZhiAct target;

    @UiThread
    public MyChengZhangZhiAct_ViewBinding(MyChengZhangZhiAct target) {
        // Uses the window's decor view as the source, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyChengZhangZhiAct_ViewBinding(MyChengZhangZhiAct target, View source) {
        this.target = target;

        // Throws if either id is missing or has the wrong view type. The quoted text names the
        // field in that error.
        target.tvIfvhvi = Utils.findRequiredViewAsType(source, R.id.tv_ifvhvi, "field 'tvIfvhvi'", TextView.class);
        target.layoutWeb = Utils.findRequiredViewAsType(source, R.id.layout_cheng_zhang_zhi_web, "field 'layoutWeb'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyChengZhangZhiAct target = this.target;
        // A second unbind call throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIfvhvi = null;
        target.layoutWeb = null;
    }
}

/*
 * Connects MonthHsBkAct's five view fields to views found by id in a source view, and sets them
 * all back to null in unbind.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class MonthHsBkAct_ViewBinding implements Unbinder {
    private MonthHsBkAct target;

    @UiThread
    public MonthHsBkAct_ViewBinding(MonthHsBkAct target) {
        // Uses the window's decor view as the source. The content view must therefore be set
        // before this binding is made.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MonthHsBkAct_ViewBinding(MonthHsBkAct target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type. The
        // quoted text names the field in that error.
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvPric = Utils.findRequiredViewAsType(source, R.id.tv_pric, "field 'tvPric'", TextView.class);
        target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
        target.llyPay = Utils.findRequiredViewAsType(source, R.id.lly_pay, "field 'llyPay'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MonthHsBkAct target = this.target;
        // unbind may run only once. A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call fails at the check above.
        this.target = null;

        target.info = null;
        target.rv = null;
        target.tvPric = null;
        target.oldPrice = null;
        target.llyPay = null;
    }
}

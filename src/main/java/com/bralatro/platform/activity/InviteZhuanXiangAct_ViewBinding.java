/*
 * Fills the activity's @BindView fields by looking each id up in a source view, and clears them
 * again in unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails when a required view is missing or has the wrong type, so the
 * layout must contain all these ids. unbind works once, because it nulls target and a second call
 * throws.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class InviteZhuanXiangAct_ViewBinding implements Unbinder {

    private InviteZhuanXiangAct target;

    @UiThread
    public InviteZhuanXiangAct_ViewBinding(InviteZhuanXiangAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteZhuanXiangAct_ViewBinding(InviteZhuanXiangAct target, View source) {
        this.target = target;

        target.tvCupoonValue = Utils.findRequiredViewAsType(source, R.id.tv_cupoon_value, "field 'tvCupoonValue'", TextView.class);
        target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tv_day1, "field 'tvDay1'", TextView.class);
        target.tvHour1 = Utils.findRequiredViewAsType(source, R.id.tv_hour1, "field 'tvHour1'", TextView.class);
        target.tvMinute1 = Utils.findRequiredViewAsType(source, R.id.tv_minute1, "field 'tvMinute1'", TextView.class);
        target.tvSecond1 = Utils.findRequiredViewAsType(source, R.id.tv_second1, "field 'tvSecond1'", TextView.class);
        target.llyTime = Utils.findRequiredViewAsType(source, R.id.lly_time, "field 'llyTime'", LinearLayout.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        // Bound as a plain View, so no type check is made beyond presence.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar2, "field 'viewStatusBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteZhuanXiangAct target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCupoonValue = null;
        target.tvDay1 = null;
        target.tvHour1 = null;
        target.tvMinute1 = null;
        target.tvSecond1 = null;
        target.llyTime = null;
        target.close = null;
        target.viewStatusBar = null;
    }
}

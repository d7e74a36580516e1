/*
 * Connects TodayHotAct's five @BindView fields to views found by id in a source view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * source. findRequiredViewAsType fails when an id is absent or its view has the wrong type.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.bralatro.platform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TodayHotAct_ViewBinding implements Unbinder {
    private TodayHotAct target;

    @UiThread
    public TodayHotAct_ViewBinding(TodayHotAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TodayHotAct_ViewBinding(TodayHotAct target, View source) {
        // Kept so unbind knows which activity's fields to clear.
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.indi = Utils.findRequiredViewAsType(source, R.id.indi, "field 'indi'", MagicIndicator.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.llyIndi = Utils.findRequiredViewAsType(source, R.id.lly_indi, "field 'llyIndi'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TodayHotAct target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.banner = null;
        target.indi = null;
        target.appbar = null;
        target.viewPager = null;
        target.llyIndi = null;
    }
}

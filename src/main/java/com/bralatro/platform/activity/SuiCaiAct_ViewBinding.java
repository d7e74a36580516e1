/*
 * Connects SuiCaiAct's five view fields (indicator, app bar, pager, banner and indicator row) to
 * their layout views and nulls them again on unbind.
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

public class SuiCaiAct_ViewBinding implements Unbinder {
  private SuiCaiAct target;

  @UiThread
  public SuiCaiAct_ViewBinding(SuiCaiAct target) {
    // Uses the activity window's decor view as the lookup root when none is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuiCaiAct_ViewBinding(SuiCaiAct target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so the layout must contain
    // all five views.
    target.indi = Utils.findRequiredViewAsType(source, R.id.indi, "field 'indi'", MagicIndicator.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llyIndi = Utils.findRequiredViewAsType(source, R.id.lly_indi, "field 'llyIndi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuiCaiAct target = this.target;
    // Dropping target before clearing the fields means a repeated unbind throws rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indi = null;
    target.appbar = null;
    target.viewPager = null;
    target.banner = null;
    target.llyIndi = null;
  }
}

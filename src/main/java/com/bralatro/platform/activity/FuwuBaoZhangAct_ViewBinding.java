/*
 * Binds FuwuBaoZhangAct's indicator, app bar and pager fields to views in act_fuwu_bao_zhang, and
 * clears them on unbind. The one-argument constructor searches the window's decor view.
 */
package com.bralatro.platform.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.bralatro.platform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FuwuBaoZhangAct_ViewBinding implements Unbinder {
  private FuwuBaoZhangAct target;

  @UiThread
  public FuwuBaoZhangAct_ViewBinding(FuwuBaoZhangAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuwuBaoZhangAct_ViewBinding(FuwuBaoZhangAct target, View source) {
    this.target = target;

    // A missing ID or mismatched view type throws here, so the layout must keep all three views.
    target.indi = Utils.findRequiredViewAsType(source, R.id.indi, "field 'indi'", MagicIndicator.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuwuBaoZhangAct target = this.target;
    // unbind may run only once; target is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indi = null;
    target.appbar = null;
    target.viewPager = null;
  }
}

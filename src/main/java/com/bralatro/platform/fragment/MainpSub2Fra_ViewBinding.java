/*
 * Binds the fragment's eight annotated view fields to views found by id in the given root view,
 * and sets them back to null on unbind. The constructor fails if a required view is missing or of
 * the wrong type, and unbind may be called only once.
 */
package com.bralatro.platform.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.bralatro.platform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainpSub2Fra_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private MainpSub2Fra target;

  @UiThread
  public MainpSub2Fra_ViewBinding(MainpSub2Fra target, View source) {
    this.target = target;

    // Each lookup puts the field name in its error message, so a missing or wrongly typed view
    // shows which binding failed.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indi = Utils.findRequiredViewAsType(source, R.id.indi, "field 'indi'", MagicIndicator.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RecyclerView.class);
    target.llyXinpin = Utils.findRequiredViewAsType(source, R.id.lly_xinpin, "field 'llyXinpin'", LinearLayout.class);
    target.llyToTop = Utils.findRequiredViewAsType(source, R.id.lly_to_top, "field 'llyToTop'", FrameLayout.class);
    target.tvShiyong = Utils.findRequiredViewAsType(source, R.id.tv_fra_sub2_shiyong, "field 'tvShiyong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainpSub2Fra target = this.target;
    // A second unbind throws instead of quietly setting the fields to null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indi = null;
    target.appbar = null;
    target.swipeLayout = null;
    target.rv3 = null;
    target.llyXinpin = null;
    target.llyToTop = null;
    target.tvShiyong = null;
  }
}

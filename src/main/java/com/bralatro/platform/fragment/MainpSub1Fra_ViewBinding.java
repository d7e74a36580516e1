/*
 * Connects MainpSub1Fra's view fields to the inflated layout and clears them again. The
 * constructor finds every listed id inside the given root view, checks its type and stores it in
 * the matching fragment field; unbind resets all the same fields to null. The two methods cover
 * the same set of fields, so a field added to one must be added to the other, and each binding can
 * be unbound only once.
 */
package com.bralatro.platform.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.bralatro.platform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainpSub1Fra_ViewBinding implements Unbinder {
  /**
   * The bound fragment, kept until unbind; null marks bindings that were already cleared.
   */
  private MainpSub1Fra target;

  /**
   * Must run on the UI thread after source has been inflated, because every lookup searches source
   * for its id.
   */
  @UiThread
  public MainpSub1Fra_ViewBinding(MainpSub1Fra target, View source) {
    this.target = target;

    // A missing id or a view of another type makes ButterKnife fail with an error naming the field
    // in the quoted text, so the layout must contain every id listed here.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llyIndi = Utils.findRequiredViewAsType(source, R.id.lly_indi, "field 'llyIndi'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
    target.llyIndi2 = Utils.findRequiredViewAsType(source, R.id.lly_indi2, "field 'llyIndi2'", LinearLayout.class);
    target.indi = Utils.findRequiredViewAsType(source, R.id.indi, "field 'indi'", MagicIndicator.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.llyTodayHot = Utils.findRequiredViewAsType(source, R.id.lly_today_hot, "field 'llyTodayHot'", LinearLayout.class);
    target.llyBrands = Utils.findRequiredViewAsType(source, R.id.lly_brands, "field 'llyBrands'", LinearLayout.class);
    target.llyBuyTogether = Utils.findRequiredViewAsType(source, R.id.lly_buy_together, "field 'llyBuyTogether'", LinearLayout.class);
    target.lly99 = Utils.findRequiredViewAsType(source, R.id.lly_99, "field 'lly99'", LinearLayout.class);
    target.indiNotab = Utils.findRequiredViewAsType(source, R.id.indi_notab, "field 'indiNotab'", MagicIndicator.class);
    target.llyTout = Utils.findRequiredViewAsType(source, R.id.lly_tout, "field 'llyTout'", LinearLayout.class);
    // Four groups, l1 to l4, each bind an image, two texts and a second image, named by row and
    // position.
    target.l1Iv1 = Utils.findRequiredViewAsType(source, R.id.l1_iv1, "field 'l1Iv1'", ImageView.class);
    target.l1Tv1 = Utils.findRequiredViewAsType(source, R.id.l1_tv1, "field 'l1Tv1'", TextView.class);
    target.l1Tv2 = Utils.findRequiredViewAsType(source, R.id.l1_tv2, "field 'l1Tv2'", TextView.class);
    target.l1Iv2 = Utils.findRequiredViewAsType(source, R.id.l1_iv2, "field 'l1Iv2'", ImageView.class);
    target.l2Iv1 = Utils.findRequiredViewAsType(source, R.id.l2_iv1, "field 'l2Iv1'", ImageView.class);
    target.l2Tv1 = Utils.findRequiredViewAsType(source, R.id.l2_tv1, "field 'l2Tv1'", TextView.class);
    target.l2Tv2 = Utils.findRequiredViewAsType(source, R.id.l2_tv2, "field 'l2Tv2'", TextView.class);
    target.l2Iv2 = Utils.findRequiredViewAsType(source, R.id.l2_iv2, "field 'l2Iv2'", ImageView.class);
    target.l3Iv1 = Utils.findRequiredViewAsType(source, R.id.l3_iv1, "field 'l3Iv1'", ImageView.class);
    target.l3Tv1 = Utils.findRequiredViewAsType(source, R.id.l3_tv1, "field 'l3Tv1'", TextView.class);
    target.l3Tv2 = Utils.findRequiredViewAsType(source, R.id.l3_tv2, "field 'l3Tv2'", TextView.class);
    target.l3Iv2 = Utils.findRequiredViewAsType(source, R.id.l3_iv2, "field 'l3Iv2'", ImageView.class);
    target.l4Iv1 = Utils.findRequiredViewAsType(source, R.id.l4_iv1, "field 'l4Iv1'", ImageView.class);
    target.l4Tv1 = Utils.findRequiredViewAsType(source, R.id.l4_tv1, "field 'l4Tv1'", TextView.class);
    target.l4Tv2 = Utils.findRequiredViewAsType(source, R.id.l4_tv2, "field 'l4Tv2'", TextView.class);
    target.l4Iv2 = Utils.findRequiredViewAsType(source, R.id.l4_iv2, "field 'l4Iv2'", ImageView.class);
    // The marquee view is bound like the others; only its id and class decide the lookup.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.llyToTop = Utils.findRequiredViewAsType(source, R.id.lly_to_top, "field 'llyToTop'", FrameLayout.class);
    target.tvCurPage = Utils.findRequiredViewAsType(source, R.id.tv_cur_page, "field 'tvCurPage'", TextView.class);
    target.tvTalPage = Utils.findRequiredViewAsType(source, R.id.tv_tal_page, "field 'tvTalPage'", TextView.class);
    target.llyPage = Utils.findRequiredViewAsType(source, R.id.lly_page, "field 'llyPage'", LinearLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.llyScrollMess = Utils.findRequiredViewAsType(source, R.id.lly_scroll_mess, "field 'llyScrollMess'", LinearLayout.class);
    // The field tvBroadcast is bound to the id tv_mainpage_alert, so its name does not match its
    // id.
    target.tvBroadcast = Utils.findRequiredViewAsType(source, R.id.tv_mainpage_alert, "field 'tvBroadcast'", TextView.class);
    // The field layoutBanner1 is bound to layout_main_sub1_banner1 and the field rvNavigation to
    // rv_main_sub1_navigation; again the names differ from the ids.
    target.layoutBanner1 = Utils.findRequiredViewAsType(source, R.id.layout_main_sub1_banner1, "field 'layoutBanner1'", LinearLayout.class);
    target.rvNavigation = Utils.findRequiredViewAsType(source, R.id.rv_main_sub1_navigation, "field 'rvNavigation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainpSub1Fra target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the check above.
    this.target = null;

    // Every field bound in the constructor is set to null here, so the fragment keeps no views
    // from the old layout.
    target.banner = null;
    target.llyIndi = null;
    target.viewPager = null;
    target.banner2 = null;
    target.llyIndi2 = null;
    target.indi = null;
    target.appbar = null;
    target.swipeLayout = null;
    target.llyTodayHot = null;
    target.llyBrands = null;
    target.llyBuyTogether = null;
    target.lly99 = null;
    target.indiNotab = null;
    target.llyTout = null;
    // The l1 to l4 row views are cleared in the same order in which they were bound.
    target.l1Iv1 = null;
    target.l1Tv1 = null;
    target.l1Tv2 = null;
    target.l1Iv2 = null;
    target.l2Iv1 = null;
    target.l2Tv1 = null;
    target.l2Tv2 = null;
    target.l2Iv2 = null;
    target.l3Iv1 = null;
    target.l3Tv1 = null;
    target.l3Tv2 = null;
    target.l3Iv2 = null;
    target.l4Iv1 = null;
    target.l4Tv1 = null;
    target.l4Tv2 = null;
    target.l4Iv2 = null;
    target.marqueeView = null;
    target.llyToTop = null;
    target.tvCurPage = null;
    target.tvTalPage = null;
    target.llyPage = null;
    target.ivTop = null;
    target.llyScrollMess = null;
    target.tvBroadcast = null;
    target.layoutBanner1 = null;
    // After this line no bound field of the fragment refers to a view, so any later access finds
    // null.
    target.rvNavigation = null;
  }
}

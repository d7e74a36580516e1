/*
 * Binds the views of the DuanMaQingCAct layout into that activity's fields and connects four text
 * views to its onViewClicked handler, following the ButterKnife Unbinder pattern. The constructor
 * looks each view up by id under the given root and keeps the four clickable views so that unbind
 * can later detach their listeners. unbind may run only once: it clears target first, then nulls
 * every bound field and removes the click listeners.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.bralatro.platform.R;

public class DuanMaQingCAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private DuanMaQingCAct target;

  /**
   * These four views are kept only so unbind can remove the listener set on each.
   */
  private View tvIimaView;
  private View tvBrandView;
  private View tvPriceView;
  private View tvFilterView;

  @UiThread
  public DuanMaQingCAct_ViewBinding(DuanMaQingCAct target) {
    // Uses the activity window's decor view as the search root, so the activity's content must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuanMaQingCAct_ViewBinding(final DuanMaQingCAct target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up as a plain View, cast into its field, stored for
    // unbind, then given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // text names the field in that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llyIndi = Utils.findRequiredViewAsType(source, R.id.lly_indi, "field 'llyIndi'", LinearLayout.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_iima, "field 'tvIima' and method 'onViewClicked'");
    target.tvIima = Utils.castView(view, R.id.tv_iima, "field 'tvIima'", TextView.class);
    tvIimaView = view;
    // The debouncing listener drops rapid repeated taps; each of the four listeners passes the
    // tapped view to the same onViewClicked method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onViewClicked'");
    target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    tvBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // From here on the field names differ from the resource ids, e.g. tvCounts is bound to
    // tv_duanmaqc_counts, so renaming an id means updating its line here.
    target.tvCounts = Utils.findRequiredViewAsType(source, R.id.tv_duanmaqc_counts, "field 'tvCounts'", TextView.class);
    target.imgRecommend1 = Utils.findRequiredViewAsType(source, R.id.img_dumaqc_type1, "field 'imgRecommend1'", ImageView.class);
    target.imgRecommend2 = Utils.findRequiredViewAsType(source, R.id.img_dumaqc_type2, "field 'imgRecommend2'", ImageView.class);
    target.tvRecommendGoods1 = Utils.findRequiredViewAsType(source, R.id.tv_dumaqc_goods1, "field 'tvRecommendGoods1'", TextView.class);
    target.tvRecommendGoods2 = Utils.findRequiredViewAsType(source, R.id.tv_dumaqc_goods2, "field 'tvRecommendGoods2'", TextView.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_dumaqc_desc1, "field 'tvDesc1'", TextView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_dumaqc_desc2, "field 'tvDesc2'", TextView.class);
    target.tvColumnTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_duanmaqc_column_title1, "field 'tvColumnTitle1'", SuperButton.class);
    target.tvColumnTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_duanmaqc_column_title2, "field 'tvColumnTitle2'", SuperButton.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_duanmaqc_type1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_duanmaqc_type2, "field 'tvType2'", TextView.class);
    target.llyFilter = Utils.findRequiredViewAsType(source, R.id.lly_filter, "field 'llyFilter'", LinearLayout.class);
    // Bound as a plain View, so no type check is made for it.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar2, "field 'viewStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so a second unbind call finds null and
    // throws.
    DuanMaQingCAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbind.
    target.banner = null;
    target.llyIndi = null;
    target.rv2 = null;
    target.tvIima = null;
    target.tvBrand = null;
    target.tvPrice = null;
    target.tvFilter = null;
    target.appbar = null;
    target.tvCounts = null;
    target.imgRecommend1 = null;
    target.imgRecommend2 = null;
    target.tvRecommendGoods1 = null;
    target.tvRecommendGoods2 = null;
    target.tvDesc1 = null;
    target.tvDesc2 = null;
    target.tvColumnTitle1 = null;
    target.tvColumnTitle2 = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.llyFilter = null;
    target.viewStatusBar = null;

    // Listeners are removed through the stored views because the matching activity fields have
    // just been set to null.
    tvIimaView.setOnClickListener(null);
    tvIimaView = null;
    tvBrandView.setOnClickListener(null);
    tvBrandView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
  }
}

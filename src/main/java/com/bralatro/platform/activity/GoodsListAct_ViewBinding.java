/*
 * Binds the views of the goods list screen's layout to fields of GoodsListAct and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches a given root. Each id is looked up, cast to its field's type where a type is given, and
 * stored on the target. unbind may run only once after binding: it drops the target reference
 * first, then nulls every bound field.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.library.view.VpSwipeRefreshLayout;
import com.bralatro.platform.R;

public class GoodsListAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings have already been
   * cleared.
   */
  private GoodsListAct target;

  @UiThread
  public GoodsListAct_ViewBinding(GoodsListAct target) {
    // The decor view is the search root, so the activity's content view must already be set;
    // otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListAct_ViewBinding(GoodsListAct target, View source) {
    this.target = target;

    // Every lookup is required: Butter Knife throws if the id is not found under source or the
    // view cannot be cast to the given class, and the quoted field name goes into that error
    // message.
    target.llySwitch = Utils.findRequiredViewAsType(source, R.id.lly_switch, "field 'llySwitch'", LinearLayout.class);
    target.filter1 = Utils.findRequiredViewAsType(source, R.id.filter1, "field 'filter1'", TextView.class);
    target.filter2 = Utils.findRequiredViewAsType(source, R.id.filter2, "field 'filter2'", TextView.class);
    target.filter3 = Utils.findRequiredViewAsType(source, R.id.filter3, "field 'filter3'", LinearLayout.class);
    target.filter4 = Utils.findRequiredViewAsType(source, R.id.filter4, "field 'filter4'", LinearLayout.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvCaizhi = Utils.findRequiredViewAsType(source, R.id.tv_caizhi, "field 'tvCaizhi'", TextView.class);
    target.tvFenge = Utils.findRequiredViewAsType(source, R.id.tv_fenge, "field 'tvFenge'", TextView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etSear = Utils.findRequiredViewAsType(source, R.id.et_sear, "field 'etSear'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", VpSwipeRefreshLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    // spinner and darkView are found as plain View with no cast, so any view type with these ids
    // is accepted.
    target.spinner = Utils.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.darkView = Utils.findRequiredView(source, R.id.dark_view, "field 'darkView'");
    target.layoutGuess = Utils.findRequiredViewAsType(source, R.id.layout_goods_list_guess_like, "field 'layoutGuess'", LinearLayout.class);
    target.rvGuessLike = Utils.findRequiredViewAsType(source, R.id.rv_include_guess_like, "field 'rvGuessLike'", RecyclerView.class);
    target.layoutResult = Utils.findRequiredViewAsType(source, R.id.layout_goods_list_result, "field 'layoutResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListAct target = this.target;
    // A second unbind throws instead of passing silently, so the caller must pair each binding
    // with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later unbind call sees null and
    // stops at the check above.
    this.target = null;

    // Nulling the fields lets the activity stop referring to its views once unbound, while the
    // activity object itself may still be alive.
    target.llySwitch = null;
    target.filter1 = null;
    target.filter2 = null;
    target.filter3 = null;
    target.filter4 = null;
    target.tvBrand = null;
    target.tvCaizhi = null;
    target.tvFenge = null;
    target.ivSwitch = null;
    target.ivPrice = null;
    target.tvPrice = null;
    target.etSear = null;
    target.rv = null;
    target.swipeLayout = null;
    target.drawerLayout = null;
    target.spinner = null;
    target.darkView = null;
    target.layoutGuess = null;
    target.rvGuessLike = null;
    target.layoutResult = null;
  }
}

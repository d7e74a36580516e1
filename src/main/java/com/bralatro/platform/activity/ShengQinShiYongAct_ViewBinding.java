/*
 * Binds ten views of ShengQinShiYongAct to its fields by id, using the window's decor view as the
 * root when none is given, and clears those fields in unbind. Each lookup throws if the id is
 * missing or the view has the wrong type. No click listeners are set here; the activity adds its
 * own in onCreate.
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

public class ShengQinShiYongAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private ShengQinShiYongAct target;

  @UiThread
  public ShengQinShiYongAct_ViewBinding(ShengQinShiYongAct target) {
    // Uses the decor view, so the activity's layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShengQinShiYongAct_ViewBinding(ShengQinShiYongAct target, View source) {
    this.target = target;

    target.addNamePhone = Utils.findRequiredViewAsType(source, R.id.add_name_phone, "field 'addNamePhone'", TextView.class);
    target.addDetailAdd = Utils.findRequiredViewAsType(source, R.id.add_detail_add, "field 'addDetailAdd'", TextView.class);
    target.llyAddress = Utils.findRequiredViewAsType(source, R.id.lly_address, "field 'llyAddress'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvGvge = Utils.findRequiredViewAsType(source, R.id.tv_gvge, "field 'tvGvge'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivTibu = Utils.findRequiredViewAsType(source, R.id.iv_tibu, "field 'ivTibu'", ImageView.class);
    target.llyTibu = Utils.findRequiredViewAsType(source, R.id.lly_tibu, "field 'llyTibu'", LinearLayout.class);
    target.con = Utils.findRequiredViewAsType(source, R.id.con, "field 'con'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
  }

  /**
   * Nulls every bound field so the activity stops holding its views; calling unbind again throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShengQinShiYongAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addNamePhone = null;
    target.addDetailAdd = null;
    target.llyAddress = null;
    target.img = null;
    target.tvGvge = null;
    target.tvPrice = null;
    target.ivTibu = null;
    target.llyTibu = null;
    target.con = null;
    target.goodsName = null;
  }
}

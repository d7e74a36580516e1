/*
 * Connects the fifteen view fields of ShouhouDetailReturnAct to the layout and wires the tv_copy
 * click to onViewClicked. Each id is looked up under the source view and cast to its field type,
 * failing at once when absent. tv_copy is handled separately because the same view is both a field
 * and a click source. unbind nulls every field, removes that click listener, and can run only
 * once.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.bralatro.platform.R;

public class ShouhouDetailReturnAct_ViewBinding implements Unbinder {
  private ShouhouDetailReturnAct target;

  /**
   * Keeps the tv_copy view after binding so that unbind can detach its listener.
   */
  private View view7f0905bc;

  @UiThread
  public ShouhouDetailReturnAct_ViewBinding(ShouhouDetailReturnAct target) {
    // Searches the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouhouDetailReturnAct_ViewBinding(final ShouhouDetailReturnAct target, View source) {
    this.target = target;

    View view;
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_shouhou_detail_cancel, "field 'btnCancel'", SuperButton.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_item_shouhou_detail, "field 'imgGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvPrice'", TextView.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_shouhou_detail_addtime, "field 'tvAddTime'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_shouhou_detail_return, "field 'tvReturn'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvAddressName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddressDetail'", TextView.class);
    target.tvAddressEmpty = Utils.findRequiredViewAsType(source, R.id.tv_address_empty, "field 'tvAddressEmpty'", TextView.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", RelativeLayout.class);
    // The lookup is split into findRequiredView and castView so the plain view can also be kept
    // for the listener. The quoted text names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    view7f0905bc = view;
    // DebouncingOnClickListener drops rapid repeat clicks and passes the rest to onViewClicked
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouhouDetailReturnAct target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvAddTime = null;
    target.tvReturn = null;
    target.tvAddressName = null;
    target.tvMobile = null;
    target.tvAddressDetail = null;
    target.tvAddressEmpty = null;
    target.layoutAddress = null;
    target.tvCopy = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the activity
    // through the captured target.
    view7f0905bc.setOnClickListener(null);
    view7f0905bc = null;
  }
}

/*
 * Binds the order-confirmation screen's views to fields of an OrderConfirmAct and routes clicks on
 * six of them to its onViewClicked. The constructor looks up each id under a root view, casts it
 * and stores it in the activity, then attaches a debouncing click listener where the view is
 * clickable. Those clickable views are also kept here so that unbind can detach their listeners
 * later. The constructor must run first and unbind only once after it; a second unbind throws.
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

import com.bralatro.platform.R;

/**
 * Keeps the lookup and cast of each view in one place, so OrderConfirmAct only declares the fields
 * and the click handler.
 */
public class OrderConfirmAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; unbind treats null here as "already unbound".
   */
  private OrderConfirmAct target;

  /**
   * The six clickable views are held only so unbind can remove their listeners; fields that only
   * display data are not kept here.
   */
  private View addressClickView;
  private View cupoonClickView;
  private View fapcClickView;
  private View wxClickView;
  private View aliClickView;
  private View balanceClickView;

  @UiThread
  public OrderConfirmAct_ViewBinding(OrderConfirmAct target) {
    // Searches from the window's decor view, so the ids are found only after the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmAct_ViewBinding(final OrderConfirmAct target, View source) {
    // Each findRequiredView or findRequiredViewAsType call throws IllegalStateException if the id
    // is missing from the layout, and the cast throws if the view has the wrong type; the
    // description string names the field in that error.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lly_address, "field 'llyAddress' and method 'onViewClicked'");
    target.llyAddress = Utils.castView(view, R.id.lly_address, "field 'llyAddress'", LinearLayout.class);
    addressClickView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches
    // onViewClicked once; the handler reads the view's id to tell the six sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_cupoon, "field 'llyCupoon' and method 'onViewClicked'");
    target.llyCupoon = Utils.castView(view, R.id.lly_cupoon, "field 'llyCupoon'", LinearLayout.class);
    cupoonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_fapc, "field 'llyFapc' and method 'onViewClicked'");
    target.llyFapc = Utils.castView(view, R.id.lly_fapc, "field 'llyFapc'", LinearLayout.class);
    fapcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views that are only displayed are bound with a single typed lookup and get no
    // listener.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvJxsr = Utils.findRequiredViewAsType(source, R.id.tv_jxsr, "field 'tvJxsr'", TextView.class);
    target.tvKsyscuMoney = Utils.findRequiredViewAsType(source, R.id.tv_ksyscu_money, "field 'tvKsyscuMoney'", TextView.class);
    target.addNamePhone = Utils.findRequiredViewAsType(source, R.id.add_name_phone, "field 'addNamePhone'", TextView.class);
    target.addDetailAdd = Utils.findRequiredViewAsType(source, R.id.add_detail_add, "field 'addDetailAdd'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lly_wx, "field 'llyWx' and method 'onViewClicked'");
    target.llyWx = Utils.castView(view, R.id.lly_wx, "field 'llyWx'", LinearLayout.class);
    wxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lly_ali, "field 'llyAli' and method 'onViewClicked'");
    target.llyAli = Utils.castView(view, R.id.lly_ali, "field 'llyAli'", LinearLayout.class);
    aliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvKeysCupoons = Utils.findRequiredViewAsType(source, R.id.tv_keys_cupoons, "field 'tvKeysCupoons'", TextView.class);
    target.tvKeysYuoe = Utils.findRequiredViewAsType(source, R.id.tv_keys_yuoe, "field 'tvKeysYuoe'", TextView.class);
    // The balance control is an ImageView, not a row, but it still goes to the same onViewClicked
    // handler.
    view = Utils.findRequiredView(source, R.id.img_balance, "field 'imgBalance' and method 'onViewClicked'");
    target.imgBalance = Utils.castView(view, R.id.img_balance, "field 'imgBalance'", ImageView.class);
    balanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFapc = Utils.findRequiredViewAsType(source, R.id.tv_fapc, "field 'tvFapc'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.ppDiscount = Utils.findRequiredViewAsType(source, R.id.pp_discount, "field 'ppDiscount'", TextView.class);
    target.ptDiscount = Utils.findRequiredViewAsType(source, R.id.pt_discount, "field 'ptDiscount'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'orderAmount'", TextView.class);
    target.orderAmount2 = Utils.findRequiredViewAsType(source, R.id.order_amount2, "field 'orderAmount2'", TextView.class);
    target.ypfz = Utils.findRequiredViewAsType(source, R.id.ypfz, "field 'ypfz'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_yue, "field 'tvYue'", TextView.class);
    target.layoutYue = Utils.findRequiredViewAsType(source, R.id.layout_order_confirm_yue, "field 'layoutYue'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmAct target = this.target;
    // A second call fails fast instead of nulling an activity that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a later call hits the check above even if something below
    // throws.
    this.target = null;

    // Nulling every bound field stops the activity from holding views after unbind; the activity's
    // code must not touch these fields afterwards.
    target.llyAddress = null;
    target.llyCupoon = null;
    target.llyFapc = null;
    target.rv = null;
    target.tvJxsr = null;
    target.tvKsyscuMoney = null;
    target.addNamePhone = null;
    target.addDetailAdd = null;
    target.ivWx = null;
    target.llyWx = null;
    target.ivAli = null;
    target.llyAli = null;
    target.tvKeysCupoons = null;
    target.tvKeysYuoe = null;
    target.imgBalance = null;
    target.tvFapc = null;
    target.goodsPrice = null;
    target.ppDiscount = null;
    target.ptDiscount = null;
    target.totalAmount = null;
    target.orderAmount = null;
    target.orderAmount2 = null;
    target.ypfz = null;
    target.tvYue = null;
    target.layoutYue = null;

    // Removing the listeners drops the anonymous classes' references to the activity, then the
    // view references themselves are released.
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    cupoonClickView.setOnClickListener(null);
    cupoonClickView = null;
    fapcClickView.setOnClickListener(null);
    fapcClickView = null;
    wxClickView.setOnClickListener(null);
    wxClickView = null;
    aliClickView.setOnClickListener(null);
    aliClickView = null;
    balanceClickView.setOnClickListener(null);
    balanceClickView = null;
  }
}

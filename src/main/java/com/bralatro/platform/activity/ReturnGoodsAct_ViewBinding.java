/*
 * ButterKnife binding for ReturnGoodsAct. It assigns seven views to the activity's fields and
 * routes clicks on the carrier row and the copy button to onViewClicked through debouncing
 * listeners. It keeps references to those two views so that unbind can detach their listeners
 * after nulling the fields.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.bralatro.platform.R;

public class ReturnGoodsAct_ViewBinding implements Unbinder {
  private ReturnGoodsAct target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view7f0902c8;

  private View view7f0904c8;

  @UiThread
  public ReturnGoodsAct_ViewBinding(ReturnGoodsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnGoodsAct_ViewBinding(final ReturnGoodsAct target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Uses findRequiredView and then castView so one lookup serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_return_goods_shipping, "field 'layoutShipping' and method 'onViewClicked'");
    target.layoutShipping = Utils.castView(view, R.id.layout_return_goods_shipping, "field 'layoutShipping'", LinearLayout.class);
    view7f0902c8 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap starts at most one
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShipping = Utils.findRequiredViewAsType(source, R.id.tv_return_goods, "field 'tvShipping'", TextView.class);
    target.etInvoiceNo = Utils.findRequiredViewAsType(source, R.id.et_return_invoice_no, "field 'etInvoiceNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sb_copy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = Utils.castView(view, R.id.sb_copy, "field 'btnCopy'", SuperButton.class);
    view7f0904c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnGoodsAct target = this.target;
    // A second call to unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.layoutShipping = null;
    target.tvShipping = null;
    target.etInvoiceNo = null;
    target.btnCopy = null;

    // Removing the listeners stops the views from holding a reference to the activity through the
    // anonymous classes.
    view7f0902c8.setOnClickListener(null);
    view7f0902c8 = null;
    view7f0904c8.setOnClickListener(null);
    view7f0904c8 = null;
  }
}

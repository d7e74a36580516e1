/*
 * Connects PayOrderAct's bound fields to their views and later clears them. The one-argument
 * constructor searches the activity's decor view, and the two-argument one searches any given
 * root. Each lookup goes through findRequiredViewAsType, which fails when the id is absent or the
 * view has another type.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class PayOrderAct_ViewBinding implements Unbinder {
  private PayOrderAct target;

  @UiThread
  public PayOrderAct_ViewBinding(PayOrderAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderAct_ViewBinding(PayOrderAct target, View source) {
    this.target = target;

    // Each description string names its field, so a failed lookup reports which binding broke.
    target.llyBack = Utils.findRequiredViewAsType(source, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_pay_order, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderAct target = this.target;
    // unbind works once: the target is cleared first, so a second call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound fields are nulled; the header views that initView assigns are not touched
    // here.
    target.llyBack = null;
    target.tvTitle = null;
    target.rightTv = null;
    target.ivRight = null;
    target.flRight = null;
    target.tvPay = null;
    target.rv = null;
  }
}

/*
 * Binds PayFeeAct2's two check icons and pay button to its fields and sends taps on the lly_wx and
 * lly_ali rows to onViewClicked; unbind reverses this. The two rows have no fields on the
 * activity, so this object keeps them itself to clear their listeners later.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class PayFeeAct2_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private PayFeeAct2 target;

  /**
   * Held only so unbind can remove the row's click listener.
   */
  private View llyWxView;

  private View llyAliView;

  @UiThread
  public PayFeeAct2_ViewBinding(PayFeeAct2 target) {
    // Looks under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFeeAct2_ViewBinding(final PayFeeAct2 target, View source) {
    this.target = target;

    View view;
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_wx, "method 'onViewClicked'");
    llyWxView = view;
    // Both rows share one handler; onViewClicked tells them apart by view id, and the debouncing
    // drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_ali, "method 'onViewClicked'");
    llyAliView = view;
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
    PayFeeAct2 target = this.target;
    // Throws on a second call because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWx = null;
    target.ivAli = null;
    target.tvPay = null;

    // Clearing the listeners drops their reference to the activity.
    llyWxView.setOnClickListener(null);
    llyWxView = null;
    llyAliView.setOnClickListener(null);
    llyAliView = null;
  }
}

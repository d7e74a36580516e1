/*
 * Connects PayHsBkAct to its layout by looking up the three views into the activity's fields and
 * routing clicks on the lly_wx and lly_ali rows to onViewClicked, keeping those rows so unbind can
 * detach them.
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

public class PayHsBkAct_ViewBinding implements Unbinder {
  private PayHsBkAct target;

  /**
   * Holds the lly_wx row so unbind can clear its listener.
   */
  private View view7f0903b8;

  /**
   * Holds the lly_ali row so unbind can clear its listener.
   */
  private View view7f090307;

  @UiThread
  public PayHsBkAct_ViewBinding(PayHsBkAct target) {
    // Searches from the activity's decor view, so any view in its window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayHsBkAct_ViewBinding(final PayHsBkAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or of the wrong type, so a layout lacking these views
    // fails here instead of later.
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_wx, "method 'onViewClicked'");
    view7f0903b8 = view;
    // The debouncing listener ignores a click that follows too soon after another, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_ali, "method 'onViewClicked'");
    view7f090307 = view;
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
    PayHsBkAct target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWx = null;
    target.ivAli = null;
    target.tvPay = null;

    // Removing the listeners drops their references back to the activity.
    view7f0903b8.setOnClickListener(null);
    view7f0903b8 = null;
    view7f090307.setOnClickListener(null);
    view7f090307 = null;
  }
}

/*
 * Wires both buttons of PaySucAct to onViewClicked and detaches them in unbind. Each listener is a
 * DebouncingOnClickListener, which suppresses rapid repeat clicks, so a quick double tap does not
 * run the finish twice.
 */
package com.bralatro.platform.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class PaySucAct_ViewBinding implements Unbinder {
  private PaySucAct target;

  /**
   * The views are kept so that unbind can remove their listeners.
   */
  private View toOrderView;

  private View toUbyeView;

  @UiThread
  public PaySucAct_ViewBinding(PaySucAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySucAct_ViewBinding(final PaySucAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.to_order, "method 'onViewClicked'");
    toOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_ubye, "method 'onViewClicked'");
    toUbyeView = view;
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
    // A second unbind throws. Removing the listeners drops their captured reference to the
    // activity, and the view fields are then cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    toOrderView.setOnClickListener(null);
    toOrderView = null;
    toUbyeView.setOnClickListener(null);
    toUbyeView = null;
  }
}

/*
 * Connects both buttons of ReleaseSucAct to its single onViewClicked handler, which tells them
 * apart by view id. It keeps the two views so that unbind can remove their listeners and drop the
 * references; unbinding a second time throws.
 */
package com.bralatro.platform.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class ReleaseSucAct_ViewBinding implements Unbinder {
  private ReleaseSucAct target;

  private View toUbyeView;
  private View toOrderView;

  @UiThread
  public ReleaseSucAct_ViewBinding(ReleaseSucAct target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseSucAct_ViewBinding(final ReleaseSucAct target, View source) {
    this.target = target;

    View view;
    // A required view; if the id is missing, the error names the method it was meant for.
    view = Utils.findRequiredView(source, R.id.to_ubye, "method 'onViewClicked'");
    toUbyeView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a double tap does not run
    // onViewClicked twice and open two detail screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_order, "method 'onViewClicked'");
    toOrderView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call back
    // into the activity.
    toUbyeView.setOnClickListener(null);
    toUbyeView = null;
    toOrderView.setOnClickListener(null);
    toOrderView = null;
  }
}

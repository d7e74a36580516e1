/*
 * Butter Knife binding for AvailableCupoonsAct. It finds the required R.id.tv_not_use view in the
 * given root and sends debounced clicks on it to target.onViewClicked(). unbind() clears the
 * target, removes the listener and drops the stored view reference.
 */
package com.bralatro.platform.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

/**
 * Wires the R.id.tv_not_use click to target.onViewClicked(). unbind() may run only once; a second call
 * throws.
 */
public class AvailableCupoonsAct_ViewBinding implements Unbinder {
  private AvailableCupoonsAct target;

  /**
   * Kept only so unbind() can remove the click listener it set.
   */
  private View tvView;

  @UiThread
  public AvailableCupoonsAct_ViewBinding(AvailableCupoonsAct target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvailableCupoonsAct_ViewBinding(final AvailableCupoonsAct target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no R.id.tv_not_use view.
    view = Utils.findRequiredView(source, R.id.tv_not_use, "method 'onViewClicked'");
    tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvView.setOnClickListener(null);
    tvView = null;
  }
}

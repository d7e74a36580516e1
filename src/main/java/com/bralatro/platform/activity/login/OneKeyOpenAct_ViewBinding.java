/*
 * Connects the OneKeyOpenAct layout to that activity's onViewClicked handler. The constructor
 * looks up the sb_no_kldm and one_key_open views, keeps both, and gives each a debouncing click
 * listener that forwards the clicked view. unbind detaches both listeners and drops every
 * reference.
 */
package com.bralatro.platform.activity.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class OneKeyOpenAct_ViewBinding implements Unbinder {
  private OneKeyOpenAct target;

  private View sbNoKldmView;

  private View oneKeyOpenView;

  @UiThread
  public OneKeyOpenAct_ViewBinding(OneKeyOpenAct target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneKeyOpenAct_ViewBinding(final OneKeyOpenAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sb_no_kldm, "method 'onViewClicked'");
    sbNoKldmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_key_open, "method 'onViewClicked'");
    oneKeyOpenView = view;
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
    // A second call to unbind throws here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    sbNoKldmView.setOnClickListener(null);
    sbNoKldmView = null;
    oneKeyOpenView.setOnClickListener(null);
    oneKeyOpenView = null;
  }
}

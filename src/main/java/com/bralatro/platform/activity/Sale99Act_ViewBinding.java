/*
 * Butter Knife binding for Sale99Act that sets its only bound field, viewStatusBar, from the decor
 * view or from a given root, and clears it in unbind. The header views are not bound here.
 */
package com.bralatro.platform.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class Sale99Act_ViewBinding implements Unbinder {
  private Sale99Act target;

  @UiThread
  public Sale99Act_ViewBinding(Sale99Act target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Sale99Act_ViewBinding(Sale99Act target, View source) {
    this.target = target;

    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar2, "field 'viewStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Sale99Act target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
  }
}

/*
 * Binds and unbinds the one ButterKnife field of MainpSub3Fra: the constructor fills llyToTop from
 * the source view, and unbind clears it and the target link.
 */
package com.bralatro.platform.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class MainpSub3Fra_ViewBinding implements Unbinder {
  private MainpSub3Fra target;

  @UiThread
  public MainpSub3Fra_ViewBinding(MainpSub3Fra target, View source) {
    this.target = target;

    // The view must exist with this id and be a FrameLayout, or the lookup throws with the field
    // name in its message.
    target.llyToTop = Utils.findRequiredViewAsType(source, R.id.lly_to_top, "field 'llyToTop'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainpSub3Fra target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyToTop = null;
  }
}

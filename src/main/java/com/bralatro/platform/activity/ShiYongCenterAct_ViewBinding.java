/*
 * Binds ShiYongCenterAct's flContainer and bottomBar fields to fl_container and bottom_bar, and
 * nulls both on unbind.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.library.utlis.BottomBar;
import com.bralatro.platform.R;

public class ShiYongCenterAct_ViewBinding implements Unbinder {
  private ShiYongCenterAct target;

  @UiThread
  public ShiYongCenterAct_ViewBinding(ShiYongCenterAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShiYongCenterAct_ViewBinding(ShiYongCenterAct target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    // This BottomBar comes from the library's utlis package and its id is bottom_bar, both unlike
    // MainActivity's binding, so the two are not interchangeable.
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", BottomBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiYongCenterAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here.
    this.target = null;

    target.flContainer = null;
    target.bottomBar = null;
  }
}

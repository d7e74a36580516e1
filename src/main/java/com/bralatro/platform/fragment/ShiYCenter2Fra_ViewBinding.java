/*
 * Binds three views from source into the target, each found by id and checked against its class:
 * llyBack, tvTitle and the MagicIndicator indi. unbind clears all three.
 */
package com.bralatro.platform.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import com.bralatro.platform.R;

public class ShiYCenter2Fra_ViewBinding implements Unbinder {
  private ShiYCenter2Fra target;

  @UiThread
  public ShiYCenter2Fra_ViewBinding(ShiYCenter2Fra target, View source) {
    this.target = target;

    target.llyBack = Utils.findRequiredViewAsType(source, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws at bind time if the layout has no indi view or it is not a MagicIndicator, so the
    // field is never left null here.
    target.indi = Utils.findRequiredViewAsType(source, R.id.indi, "field 'indi'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiYCenter2Fra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws instead of nulling the fields again.
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
    target.indi = null;
  }
}

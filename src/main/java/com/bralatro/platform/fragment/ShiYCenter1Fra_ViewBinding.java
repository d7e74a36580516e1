/*
 * Looks up the llyBack LinearLayout and the tvTitle TextView by id in source and stores them in
 * the target's fields; unbind nulls both fields and the held target.
 */
package com.bralatro.platform.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class ShiYCenter1Fra_ViewBinding implements Unbinder {
  private ShiYCenter1Fra target;

  @UiThread
  public ShiYCenter1Fra_ViewBinding(ShiYCenter1Fra target, View source) {
    this.target = target;

    target.llyBack = Utils.findRequiredViewAsType(source, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiYCenter1Fra target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.tvTitle = null;
  }
}

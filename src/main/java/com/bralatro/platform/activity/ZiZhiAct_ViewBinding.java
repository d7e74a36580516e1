/*
 * ButterKnife binding that points ZiZhiAct's rlTitle field at the RelativeLayout with id rl_title,
 * and sets it back to null on unbind.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class ZiZhiAct_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which marks the binding as cleared.
   */
  private ZiZhiAct target;

  @UiThread
  public ZiZhiAct_ViewBinding(ZiZhiAct target) {
    // Searches the whole window by starting from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiZhiAct_ViewBinding(ZiZhiAct target, View source) {
    this.target = target;

    // Throws if the view is missing or not a RelativeLayout; the message names the field.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiZhiAct target = this.target;
    // Unbinding may happen only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
  }
}

/*
 * Binds a GoodsBuyedAct to its layout: the constructor looks up the search and cancel text views
 * by id and stores them in the activity's fields, and unbind clears those fields; calling unbind a
 * second time throws IllegalStateException.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class GoodsBuyedAct_ViewBinding implements Unbinder {
  private GoodsBuyedAct target;

  @UiThread
  public GoodsBuyedAct_ViewBinding(GoodsBuyedAct target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsBuyedAct_ViewBinding(GoodsBuyedAct target, View source) {
    this.target = target;

    target.etSear = Utils.findRequiredViewAsType(source, R.id.et_sear, "field 'etSear'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsBuyedAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSear = null;
    target.tvCancel = null;
  }
}

/*
 * Binds TopupVideoAct's rv1 and rv2 fields to the views with ids rv1 and rv2, and clears them
 * again on unbind.
 */
package com.bralatro.platform.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class TopupVideoAct_ViewBinding implements Unbinder {
  private TopupVideoAct target;

  @UiThread
  public TopupVideoAct_ViewBinding(TopupVideoAct target) {
    // With no source view given, the activity's window decor view is searched, so both grids must
    // already be in the content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopupVideoAct_ViewBinding(TopupVideoAct target, View source) {
    this.target = target;

    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopupVideoAct target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv1 = null;
    target.rv2 = null;
  }
}

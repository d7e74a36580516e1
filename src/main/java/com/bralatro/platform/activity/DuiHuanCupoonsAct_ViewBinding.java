/*
 * Binds the recycler view and two text views of DuiHuanCupoonsAct into its fields and clears them
 * again on unbind; no click listeners are set here.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class DuiHuanCupoonsAct_ViewBinding implements Unbinder {
  private DuiHuanCupoonsAct target;

  @UiThread
  public DuiHuanCupoonsAct_ViewBinding(DuiHuanCupoonsAct target) {
    // Searches from the window decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuiHuanCupoonsAct_ViewBinding(DuiHuanCupoonsAct target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDvhr = Utils.findRequiredViewAsType(source, R.id.tv_dvhr, "field 'tvDvhr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DuiHuanCupoonsAct target = this.target;
    // A second unbind throws, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvNum = null;
    target.tvDvhr = null;
  }
}

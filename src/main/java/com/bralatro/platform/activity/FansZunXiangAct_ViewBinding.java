/*
 * Binds FansZunXiangAct's six @BindView fields to views in act_fans_zun_xiang and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. Each lookup must
 * find a view of the declared type or binding throws.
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

public class FansZunXiangAct_ViewBinding implements Unbinder {
  private FansZunXiangAct target;

  @UiThread
  public FansZunXiangAct_ViewBinding(FansZunXiangAct target) {
    // Searches the full window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansZunXiangAct_ViewBinding(FansZunXiangAct target, View source) {
    this.target = target;

    // Each call throws if the ID is missing or the view's class does not match, so layout and
    // fields must stay in step.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.tvm = Utils.findRequiredViewAsType(source, R.id.tvm, "field 'tvm'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansZunXiangAct target = this.target;
    // Guards against a double unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.rv1 = null;
    target.tv2 = null;
    target.rv2 = null;
    target.tvm = null;
    target.tvBuy = null;
  }
}

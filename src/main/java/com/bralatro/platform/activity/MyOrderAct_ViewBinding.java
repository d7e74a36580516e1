/*
 * Fills the indi, rv1 and rv2 fields of a MyOrderAct with the views of those ids, looked up in a
 * given view or in the activity's window decor view. Each lookup is required and throws when an id
 * is missing or a view has the wrong type. unbind nulls all three fields and drops the target, so
 * calling it twice throws.
 */
package com.bralatro.platform.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyOrderAct_ViewBinding implements Unbinder {
  private MyOrderAct target;

  @UiThread
  public MyOrderAct_ViewBinding(MyOrderAct target) {
    // Searches the activity's full window for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderAct_ViewBinding(MyOrderAct target, View source) {
    this.target = target;

    // Assignments happen in field order; a failed lookup throws before the later fields are set.
    target.indi = Utils.findRequiredViewAsType(source, R.id.indi, "field 'indi'", MagicIndicator.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAct target = this.target;
    // The target is cleared on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indi = null;
    target.rv1 = null;
    target.rv2 = null;
  }
}

/*
 * Binds GoodsDetailAct2's rv field to the rv RecyclerView and sets it to null again on unbind.
 */
package com.bralatro.platform.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class GoodsDetailAct2_ViewBinding implements Unbinder {
  private GoodsDetailAct2 target;

  @UiThread
  public GoodsDetailAct2_ViewBinding(GoodsDetailAct2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailAct2_ViewBinding(GoodsDetailAct2 target, View source) {
    this.target = target;

    // A missing or differently typed rv view makes this throw, with the field named in the
    // message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailAct2 target = this.target;
    // Only the first unbind succeeds; after it target is null and this check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}

/*
 * Binds SizeFra's two RecyclerView fields to views found in a given root view and clears them
 * again on unbind. An instance can be unbound only once, and a second call throws.
 */
package com.bralatro.platform.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class SizeFra_ViewBinding implements Unbinder {
  private SizeFra target;

  @UiThread
  public SizeFra_ViewBinding(SizeFra target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a RecyclerView; the
    // quoted text names the field in that error.
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SizeFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails the check above.
    this.target = null;

    target.rv1 = null;
    target.rv2 = null;
  }
}

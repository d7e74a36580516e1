/*
 * Finds the RecyclerView with id rv in the given source view and stores it in target.rv, then
 * clears it again on unbind; unbind works once, and a second call throws IllegalStateException
 * because target is already null.
 */
package com.bralatro.platform.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class FilterFra_ViewBinding implements Unbinder {
  private FilterFra target;

  @UiThread
  public FilterFra_ViewBinding(FilterFra target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}

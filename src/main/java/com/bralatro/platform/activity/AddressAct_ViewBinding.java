/*
 * Binds AddressAct's tvAdd field to the tv_add view and clears it again on unbind.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class AddressAct_ViewBinding implements Unbinder {
  private AddressAct target;

  @UiThread
  public AddressAct_ViewBinding(AddressAct target) {
    // Without a source view the activity's decor view is searched, so the content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAct_ViewBinding(AddressAct target, View source) {
    this.target = target;

    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAct target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
  }
}

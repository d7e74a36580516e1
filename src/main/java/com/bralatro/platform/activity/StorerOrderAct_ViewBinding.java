/*
 * Connects StorerOrderAct's etSear, indi and rv fields to their layout views and clears them again
 * on unbind.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StorerOrderAct_ViewBinding implements Unbinder {
  private StorerOrderAct target;

  @UiThread
  public StorerOrderAct_ViewBinding(StorerOrderAct target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorerOrderAct_ViewBinding(StorerOrderAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is of another type.
    target.etSear = Utils.findRequiredViewAsType(source, R.id.et_sear, "field 'etSear'", EditText.class);
    target.indi = Utils.findRequiredViewAsType(source, R.id.indi, "field 'indi'", MagicIndicator.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorerOrderAct target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSear = null;
    target.indi = null;
    target.rv = null;
  }
}

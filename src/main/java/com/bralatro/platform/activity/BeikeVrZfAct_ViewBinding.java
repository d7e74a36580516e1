/*
 * Butter Knife binding for BeikeVrZfAct. It assigns the required tv_next and et_beike_account
 * views to the activity's fields, and unbind() sets them back to null. A second unbind() throws.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class BeikeVrZfAct_ViewBinding implements Unbinder {
  private BeikeVrZfAct target;

  @UiThread
  public BeikeVrZfAct_ViewBinding(BeikeVrZfAct target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeikeVrZfAct_ViewBinding(BeikeVrZfAct target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is not of the given type.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.etAcount = Utils.findRequiredViewAsType(source, R.id.et_beike_account, "field 'etAcount'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local copy so the fields can be cleared after this.target is set to null.
    BeikeVrZfAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.etAcount = null;
  }
}

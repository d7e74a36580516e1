/*
 * Finds the feedback text field and send button of an AdviseAct, by default anywhere in its
 * window, and stores them in its fields. Unbind sets them back to null and may run only once.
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

public class AdviseAct_ViewBinding implements Unbinder {
  private AdviseAct target;

  @UiThread
  public AdviseAct_ViewBinding(AdviseAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviseAct_ViewBinding(AdviseAct target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is of the wrong class.
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviseAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.btn = null;
  }
}

/*
 * Butter Knife binder that fills ChangePass2Act's three view fields from the decor view or a given
 * root, and clears them in unbind.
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

public class ChangePass2Act_ViewBinding implements Unbinder {
  private ChangePass2Act target;

  @UiThread
  public ChangePass2Act_ViewBinding(ChangePass2Act target) {
    // The decor view is the lookup root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePass2Act_ViewBinding(ChangePass2Act target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup fail, naming the field in the error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etOcde = Utils.findRequiredViewAsType(source, R.id.et_ocde, "field 'etOcde'", EditText.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePass2Act target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etOcde = null;
    target.btn = null;
  }
}

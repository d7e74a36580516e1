/*
 * Butter Knife binder for ChangePhoAct. It assigns four views found under the decor view or a
 * given root, and nulls them in unbind.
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

public class ChangePhoAct_ViewBinding implements Unbinder {
  private ChangePhoAct target;

  @UiThread
  public ChangePhoAct_ViewBinding(ChangePhoAct target) {
    // Looking up from the decor view requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoAct_ViewBinding(ChangePhoAct target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the stated type, and the quoted
    // field name appears in the error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etOcde = Utils.findRequiredViewAsType(source, R.id.et_ocde, "field 'etOcde'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoAct target = this.target;
    // Guard against double unbinding: target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etOcde = null;
    target.tvGetCode = null;
    target.btn = null;
  }
}

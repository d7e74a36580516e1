/*
 * Binds the four views of the identity-verify screen into the activity's fields by id when
 * constructed, and clears them again in unbind, which may run only once. No listeners are attached
 * here; the activity sets its own in onCreate.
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

public class IdentityVerifyAct_ViewBinding implements Unbinder {
  private IdentityVerifyAct target;

  @UiThread
  public IdentityVerifyAct_ViewBinding(IdentityVerifyAct target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityVerifyAct_ViewBinding(IdentityVerifyAct target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etOcde = Utils.findRequiredViewAsType(source, R.id.et_ocde, "field 'etOcde'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityVerifyAct target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etOcde = null;
    target.tvGetCode = null;
    target.tvNext = null;
  }
}

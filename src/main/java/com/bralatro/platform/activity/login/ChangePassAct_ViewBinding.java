/*
 * ButterKnife binding for ChangePassAct: it looks up the five annotated views in the activity's
 * view tree and writes them into its fields, and unbind later sets them back to null. It binds no
 * click handlers; the activity sets its own listener.
 */
package com.bralatro.platform.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class ChangePassAct_ViewBinding implements Unbinder {
  private ChangePassAct target;

  @UiThread
  public ChangePassAct_ViewBinding(ChangePassAct target) {
    // With no root given, the window's decor view is searched, so the content layout must be
    // inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassAct_ViewBinding(ChangePassAct target, View source) {
    this.target = target;

    // ButterKnife throws if a required id is missing or the view has a different type, so any
    // layout change has to keep these ids and widget classes.
    target.etNewPass = Utils.findRequiredViewAsType(source, R.id.et_new_pass, "field 'etNewPass'", EditText.class);
    target.etConfirmPass = Utils.findRequiredViewAsType(source, R.id.et_confirm_pass, "field 'etConfirmPass'", EditText.class);
    target.btnConf = Utils.findRequiredViewAsType(source, R.id.btn_conf, "field 'btnConf'", TextView.class);
    target.close1 = Utils.findRequiredViewAsType(source, R.id.close1, "field 'close1'", ImageView.class);
    target.close2 = Utils.findRequiredViewAsType(source, R.id.close2, "field 'close2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePassAct target = this.target;
    // The target is cleared first, so a second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPass = null;
    target.etConfirmPass = null;
    target.btnConf = null;
    target.close1 = null;
    target.close2 = null;
  }
}

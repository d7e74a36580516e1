/*
 * Butter Knife binder for ChangeInfoAct. The constructors look up four required views and assign
 * them to the activity's fields, and unbind nulls those fields again.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class ChangeInfoAct_ViewBinding implements Unbinder {
  private ChangeInfoAct target;

  @UiThread
  public ChangeInfoAct_ViewBinding(ChangeInfoAct target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeInfoAct_ViewBinding(ChangeInfoAct target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given type; the
    // quoted text names the field in that error.
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    target.llyEt1 = Utils.findRequiredViewAsType(source, R.id.lly_et1, "field 'llyEt1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeInfoAct target = this.target;
    // unbind may be called only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et1 = null;
    target.ivClear = null;
    target.et2 = null;
    target.llyEt1 = null;
  }
}

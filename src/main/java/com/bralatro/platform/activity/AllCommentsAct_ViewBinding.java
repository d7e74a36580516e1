/*
 * Binds AllCommentsAct's etContent field to the et_content EditText and sets it back to null on
 * unbind.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class AllCommentsAct_ViewBinding implements Unbinder {
  private AllCommentsAct target;

  @UiThread
  public AllCommentsAct_ViewBinding(AllCommentsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCommentsAct_ViewBinding(AllCommentsAct target, View source) {
    this.target = target;

    // Throws, naming the field, if et_content is missing from the layout or is not an EditText.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCommentsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.etContent = null;
  }
}

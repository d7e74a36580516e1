/*
 * Binds TouSuTsDaoAct's list, input field and button to the views with ids rv, et and btn, and
 * nulls those fields on unbind.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class TouSuTsDaoAct_ViewBinding implements Unbinder {
  private TouSuTsDaoAct target;

  @UiThread
  public TouSuTsDaoAct_ViewBinding(TouSuTsDaoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouSuTsDaoAct_ViewBinding(TouSuTsDaoAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or if the view is not of the given
    // class, and the message names the field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouSuTsDaoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the null check above.
    this.target = null;

    target.rv = null;
    target.et = null;
    target.btn = null;
  }
}

/*
 * Binds QbiOrGasTopUpAct's three fields to views under a root view, which by default is the
 * window's decor view. unbind nulls those fields. No click handlers are bound here.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class QbiOrGasTopUpAct_ViewBinding implements Unbinder {
  private QbiOrGasTopUpAct target;

  @UiThread
  public QbiOrGasTopUpAct_ViewBinding(QbiOrGasTopUpAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QbiOrGasTopUpAct_ViewBinding(QbiOrGasTopUpAct target, View source) {
    this.target = target;

    // Binding fails if any id is absent or has the wrong view type.
    target.llyAddcard = Utils.findRequiredViewAsType(source, R.id.lly_addcard, "field 'llyAddcard'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QbiOrGasTopUpAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind throw IllegalStateException.
    this.target = null;

    target.llyAddcard = null;
    target.rv = null;
    target.etCard = null;
  }
}

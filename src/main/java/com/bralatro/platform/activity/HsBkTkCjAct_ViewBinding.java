/*
 * ButterKnife binding for HsBkTkCjAct: it finds each annotated view in a view tree, casts it and
 * stores it in the matching activity field, and unbind nulls them all again. Binding must happen
 * after the content view is set, and unbind may run only once.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.bralatro.platform.R;

public class HsBkTkCjAct_ViewBinding implements Unbinder {
  private HsBkTkCjAct target;

  @UiThread
  public HsBkTkCjAct_ViewBinding(HsBkTkCjAct target) {
    // Searches the window's decor view, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HsBkTkCjAct_ViewBinding(HsBkTkCjAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so the layout and the field types must match.
    target.tvTkcj1 = Utils.findRequiredViewAsType(source, R.id.tv_tkcj1, "field 'tvTkcj1'", TextView.class);
    target.tvTkcj2 = Utils.findRequiredViewAsType(source, R.id.tv_tkcj2, "field 'tvTkcj2'", TextView.class);
    target.tvjwvi = Utils.findRequiredViewAsType(source, R.id.tvjwvi, "field 'tvjwvi'", TextView.class);
    target.desc1 = Utils.findRequiredViewAsType(source, R.id.desc1, "field 'desc1'", TextView.class);
    target.desc2 = Utils.findRequiredViewAsType(source, R.id.desc2, "field 'desc2'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.mj = Utils.findRequiredViewAsType(source, R.id.mj, "field 'mj'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", SuperButton.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HsBkTkCjAct target = this.target;
    // target is nulled on the next line, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTkcj1 = null;
    target.tvTkcj2 = null;
    target.tvjwvi = null;
    target.desc1 = null;
    target.desc2 = null;
    target.rv = null;
    target.price = null;
    target.mj = null;
    target.info = null;
    target.num = null;
    target.btn = null;
  }
}

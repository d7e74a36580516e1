/*
 * Butter Knife binder for CheckDelivaryAct. It fills the comp, tvBmhk, sbCopy and rv fields from
 * the decor view or a given root, and nulls them in unbind. The hv header field is not bound here,
 * because the activity inflates it itself.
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

public class CheckDelivaryAct_ViewBinding implements Unbinder {
  private CheckDelivaryAct target;

  @UiThread
  public CheckDelivaryAct_ViewBinding(CheckDelivaryAct target) {
    // The decor view is the search root, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckDelivaryAct_ViewBinding(CheckDelivaryAct target, View source) {
    this.target = target;

    target.comp = Utils.findRequiredViewAsType(source, R.id.comp, "field 'comp'", TextView.class);
    target.tvBmhk = Utils.findRequiredViewAsType(source, R.id.tv_bmhk, "field 'tvBmhk'", TextView.class);
    // The lookup fails if the id is absent or the view is not a SuperButton; the quoted text names
    // the field in that error.
    target.sbCopy = Utils.findRequiredViewAsType(source, R.id.sb_copy, "field 'sbCopy'", SuperButton.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckDelivaryAct target = this.target;
    // unbind works once; after that target is null and a further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comp = null;
    target.tvBmhk = null;
    target.sbCopy = null;
    target.rv = null;
  }
}

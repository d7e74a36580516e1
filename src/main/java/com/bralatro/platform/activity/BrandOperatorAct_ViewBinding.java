/*
 * Butter Knife binding for BrandOperatorAct. It assigns the logo image, the name text and the two
 * licence rows from the given root into the activity's fields. unbind() nulls those fields and
 * throws if called again.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class BrandOperatorAct_ViewBinding implements Unbinder {
  private BrandOperatorAct target;

  @UiThread
  public BrandOperatorAct_ViewBinding(BrandOperatorAct target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandOperatorAct_ViewBinding(BrandOperatorAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has the wrong type. Each
    // description string names the field in that error.
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.lly1 = Utils.findRequiredViewAsType(source, R.id.lly1, "field 'lly1'", LinearLayout.class);
    target.lly2 = Utils.findRequiredViewAsType(source, R.id.lly2, "field 'lly2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local copy so the fields can still be cleared after the binding drops its target.
    BrandOperatorAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBrand = null;
    target.tvBrandName = null;
    target.lly1 = null;
    target.lly2 = null;
  }
}

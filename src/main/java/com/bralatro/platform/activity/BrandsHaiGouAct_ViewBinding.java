/*
 * Butter Knife binding for BrandsHaiGouAct. It assigns the indicator, the pager and the status bar
 * spacer from the given root into the activity's fields. unbind() nulls them, and a second call
 * throws.
 */
package com.bralatro.platform.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BrandsHaiGouAct_ViewBinding implements Unbinder {
  private BrandsHaiGouAct target;

  @UiThread
  public BrandsHaiGouAct_ViewBinding(BrandsHaiGouAct target) {
    // Uses the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandsHaiGouAct_ViewBinding(BrandsHaiGouAct target, View source) {
    this.target = target;

    target.indi = Utils.findRequiredViewAsType(source, R.id.indi, "field 'indi'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Looked up without a type check because the field is a plain View.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar2, "field 'viewStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local copy so the fields can be cleared after this.target is nulled.
    BrandsHaiGouAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indi = null;
    target.viewPager = null;
    target.viewStatusBar = null;
  }
}

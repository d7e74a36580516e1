/*
 * Binds HuDsMessAct's viewPager and indi fields to the view_pager and indi views, and nulls both
 * on unbind.
 */
package com.bralatro.platform.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import com.bralatro.platform.R;

public class HuDsMessAct_ViewBinding implements Unbinder {
  private HuDsMessAct target;

  @UiThread
  public HuDsMessAct_ViewBinding(HuDsMessAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuDsMessAct_ViewBinding(HuDsMessAct target, View source) {
    // The target is kept so unbind can clear the same activity's fields later.
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Each lookup throws if its id is absent or has another view type, so binding stops at the
    // first failure.
    target.indi = Utils.findRequiredViewAsType(source, R.id.indi, "field 'indi'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuDsMessAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indi = null;
  }
}

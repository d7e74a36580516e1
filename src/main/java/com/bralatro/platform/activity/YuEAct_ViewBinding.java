/*
 * Connects YuEAct's four TextView fields to their views by id and clears them again on unbind.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class YuEAct_ViewBinding implements Unbinder {
  private YuEAct target;

  @UiThread
  public YuEAct_ViewBinding(YuEAct target) {
    // Without an explicit root, views are looked up in the activity's window decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuEAct_ViewBinding(YuEAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, so a layout without
    // these ids fails at bind time.
    target.tvYuoe = Utils.findRequiredViewAsType(source, R.id.tv_yuoe, "field 'tvYuoe'", TextView.class);
    target.tvKeuiys = Utils.findRequiredViewAsType(source, R.id.tv_keuiys, "field 'tvKeuiys'", TextView.class);
    target.tvCanWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw, "field 'tvCanWithdraw'", TextView.class);
    target.tvDlruvh = Utils.findRequiredViewAsType(source, R.id.tv_dlruvh, "field 'tvDlruvh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuEAct target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYuoe = null;
    target.tvKeuiys = null;
    target.tvCanWithdraw = null;
    target.tvDlruvh = null;
  }
}

/*
 * Fills WithDrawAct's five @BindView fields with views found by id under a source view, which
 * defaults to the window's decor view, and sets them back to null on unbind.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bralatro.platform.R;

public class WithDrawAct_ViewBinding implements Unbinder {
  private WithDrawAct target;

  @UiThread
  public WithDrawAct_ViewBinding(WithDrawAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawAct_ViewBinding(WithDrawAct target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type, and the quoted field
    // name goes into the error.
    target.tvMnxi = Utils.findRequiredViewAsType(source, R.id.tv_mnxi, "field 'tvMnxi'", TextView.class);
    target.btnDvhr = Utils.findRequiredViewAsType(source, R.id.btn_dvhr, "field 'btnDvhr'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYuoe = Utils.findRequiredViewAsType(source, R.id.tv_yuoe, "field 'tvYuoe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawAct target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMnxi = null;
    target.btnDvhr = null;
    target.img = null;
    target.tvName = null;
    target.tvYuoe = null;
  }
}

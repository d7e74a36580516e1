/*
 * Binds ChangeAliAndWxActAct's seven view fields by resource id and clears them all on unbind. The
 * one-argument constructor uses the window's decor view as the source, so the layout must already
 * be set when it runs. findRequiredViewAsType fails fast if a view is missing or has the wrong
 * type, and its field-name text is used in that error. unbind drops the target reference before
 * nulling the fields.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bralatro.platform.R;

public class ChangeAliAndWxActAct_ViewBinding implements Unbinder {
  private ChangeAliAndWxActAct target;

  @UiThread
  public ChangeAliAndWxActAct_ViewBinding(ChangeAliAndWxActAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAliAndWxActAct_ViewBinding(ChangeAliAndWxActAct target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", RoundedImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.llyWx = Utils.findRequiredViewAsType(source, R.id.lly_wx, "field 'llyWx'", LinearLayout.class);
    target.llyChange = Utils.findRequiredViewAsType(source, R.id.lly_change, "field 'llyChange'", LinearLayout.class);
    target.tvTi = Utils.findRequiredViewAsType(source, R.id.tv_ti, "field 'tvTi'", TextView.class);
    target.tvHrWhich = Utils.findRequiredViewAsType(source, R.id.tv_hr_which, "field 'tvHrWhich'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAliAndWxActAct target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.ivHeadImg = null;
    target.tvNick = null;
    target.llyWx = null;
    target.llyChange = null;
    target.tvTi = null;
    target.tvHrWhich = null;
  }
}

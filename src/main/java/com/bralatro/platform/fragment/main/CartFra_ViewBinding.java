/*
 * Binds CartFra's view fields to views found by id in the given root view, and clears them again
 * in unbind. Each lookup throws with the field name when its id is absent, so the layout must
 * contain all ten ids.
 */
package com.bralatro.platform.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class CartFra_ViewBinding implements Unbinder {
  private CartFra target;

  @UiThread
  public CartFra_ViewBinding(CartFra target, View source) {
    this.target = target;

    target.tvJxsr = Utils.findRequiredViewAsType(source, R.id.tv_jxsr, "field 'tvJxsr'", TextView.class);
    target.ivQrxr = Utils.findRequiredViewAsType(source, R.id.iv_qrxr, "field 'ivQrxr'", ImageView.class);
    target.tvQrxr = Utils.findRequiredViewAsType(source, R.id.tv_qrxr, "field 'tvQrxr'", TextView.class);
    target.llyQrxr = Utils.findRequiredViewAsType(source, R.id.lly_qrxr, "field 'llyQrxr'", LinearLayout.class);
    target.tvZsji = Utils.findRequiredViewAsType(source, R.id.tv_zsji, "field 'tvZsji'", TextView.class);
    target.tvLizjm = Utils.findRequiredViewAsType(source, R.id.tv_lizjm, "field 'tvLizjm'", TextView.class);
    // fraBar and viewBottom are bound as plain View, so no type check is made for them.
    target.fraBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'fraBar'");
    target.fraTitle = Utils.findRequiredViewAsType(source, R.id.fra_title, "field 'fraTitle'", TextView.class);
    target.llyJxsr = Utils.findRequiredViewAsType(source, R.id.lly_jxsr, "field 'llyJxsr'", LinearLayout.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_fra_cart_bottom, "field 'viewBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFra target = this.target;
    // target doubles as the bound flag: unbind clears it, so a second unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJxsr = null;
    target.ivQrxr = null;
    target.tvQrxr = null;
    target.llyQrxr = null;
    target.tvZsji = null;
    target.tvLizjm = null;
    target.fraBar = null;
    target.fraTitle = null;
    target.llyJxsr = null;
    target.viewBottom = null;
  }
}

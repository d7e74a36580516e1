/*
 * Binds PeiXunDaoShiAct's annotated fields to views found under a root view, and routes clicks on
 * R.id.advis to onViewClicked through a debouncing listener. The one-argument constructor uses the
 * window's decor view as that root. unbind clears every field and the advis listener, and it may
 * run only once.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class PeiXunDaoShiAct_ViewBinding implements Unbinder {
  private PeiXunDaoShiAct target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View advisView;

  @UiThread
  public PeiXunDaoShiAct_ViewBinding(PeiXunDaoShiAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeiXunDaoShiAct_ViewBinding(final PeiXunDaoShiAct target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is absent or the view is not of the requested type.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.tutorQrcode = Utils.findRequiredViewAsType(source, R.id.tutor_qrcode, "field 'tutorQrcode'", ImageView.class);
    target.tutorWechat = Utils.findRequiredViewAsType(source, R.id.tutor_wechat, "field 'tutorWechat'", TextView.class);
    target.shopQrcode = Utils.findRequiredViewAsType(source, R.id.shop_qrcode, "field 'shopQrcode'", ImageView.class);
    target.shopWechat = Utils.findRequiredViewAsType(source, R.id.shop_wechat, "field 'shopWechat'", TextView.class);
    target.tvSaveTutor = Utils.findRequiredViewAsType(source, R.id.tv_save_qrcode_tutor, "field 'tvSaveTutor'", TextView.class);
    target.tvSaveShop = Utils.findRequiredViewAsType(source, R.id.tv_save_qrcode_shop, "field 'tvSaveShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.advis, "method 'onViewClicked'");
    advisView = view;
    // Repeated quick taps are debounced instead of each opening another AdviseAct.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PeiXunDaoShiAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the check above and throws
    // IllegalStateException.
    this.target = null;

    target.text = null;
    target.tutorQrcode = null;
    target.tutorWechat = null;
    target.shopQrcode = null;
    target.shopWechat = null;
    target.tvSaveTutor = null;
    target.tvSaveShop = null;

    advisView.setOnClickListener(null);
    advisView = null;
  }
}

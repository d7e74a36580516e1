/*
 * Connects LinkPhoneAct's layout views to its fields and sends clicks on the code button, the
 * login button and the checkbox row to onViewClicked. The constructor looks up every view it needs
 * and keeps the three clickable ones, so that unbind can later detach their listeners. unbind may
 * run once: it nulls the target's fields and the listeners, and a second call throws.
 */
package com.bralatro.platform.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class LinkPhoneAct_ViewBinding implements Unbinder {
  private LinkPhoneAct target;

  private View view7f0905aa;

  private View view7f090096;

  private View view7f09031d;

  @UiThread
  public LinkPhoneAct_ViewBinding(LinkPhoneAct target) {
    // With no source view given, lookups search the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkPhoneAct_ViewBinding(final LinkPhoneAct target, View source) {
    this.target = target;

    View view;
    // The "Required" lookups throw when the id is absent from the layout or the view has a
    // different type, naming the field in the message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.close1 = Utils.findRequiredViewAsType(source, R.id.close1, "field 'close1'", ImageView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.close2 = Utils.findRequiredViewAsType(source, R.id.close2, "field 'close2'", ImageView.class);
    // tv_code is both a field and a click target, so the raw view is fetched once, then cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view7f0905aa = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvXxyi = Utils.findRequiredViewAsType(source, R.id.tv_xxyi, "field 'tvXxyi'", TextView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    // lly_check has a click handler but no field, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.lly_check, "method 'onViewClicked'");
    view7f09031d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkPhoneAct target = this.target;
    // target doubles as the "still bound" flag; it is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.close1 = null;
    target.etNumber = null;
    target.close2 = null;
    target.tvCode = null;
    target.btnLogin = null;
    target.ivCheck = null;
    target.tvXxyi = null;
    target.tvPrivacy = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    view7f0905aa.setOnClickListener(null);
    view7f0905aa = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    view7f09031d.setOnClickListener(null);
    view7f09031d = null;
  }
}

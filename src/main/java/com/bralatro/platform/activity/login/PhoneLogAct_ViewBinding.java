/*
 * Wires PhoneLogAct to its layout. The constructor fills twelve view fields of the activity from
 * the source view, and for the five clickable ones (login, send code, forgot password, register,
 * WeChat login) it also installs a debouncing listener that forwards to the activity's single
 * onViewClicked switch. Those five views are held here as well, so unbind can detach their
 * listeners after it has nulled the activity's fields.
 */
package com.bralatro.platform.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PhoneLogAct_ViewBinding implements Unbinder {
  private PhoneLogAct target;

  /**
   * Kept only so unbind can remove the listener; the activity's own tvLog field is nulled
   * separately.
   */
  private View tvLogView;

  private View tvCodeView;

  private View tvFogetPassView;

  private View tvRegisterView;

  private View llyWxLogView;

  @UiThread
  public PhoneLogAct_ViewBinding(PhoneLogAct target) {
    // Looks views up from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLogAct_ViewBinding(final PhoneLogAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field if the id is missing from the
    // source tree. findRequiredViewAsType also fails if the view's class differs from the one
    // given.
    target.indi = Utils.findRequiredViewAsType(source, R.id.indi, "field 'indi'", MagicIndicator.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    // A view that has both a field and a click handler is found once and then cast, so a single
    // lookup serves both the field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.tv_log, "field 'tvLog' and method 'onViewClicked'");
    target.tvLog = Utils.castView(view, R.id.tv_log, "field 'tvLog'", TextView.class);
    tvLogView = view;
    // The debouncing listener drops further clicks that arrive before the current one is handled,
    // which keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.close1 = Utils.findRequiredViewAsType(source, R.id.close1, "field 'close1'", ImageView.class);
    target.close2 = Utils.findRequiredViewAsType(source, R.id.close2, "field 'close2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llyCode = Utils.findRequiredViewAsType(source, R.id.lly_code, "field 'llyCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_foget_pass, "field 'tvFogetPass' and method 'onViewClicked'");
    target.tvFogetPass = Utils.castView(view, R.id.tv_foget_pass, "field 'tvFogetPass'", TextView.class);
    tvFogetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_wx_log, "field 'llyWxLog' and method 'onViewClicked'");
    target.llyWxLog = Utils.castView(view, R.id.lly_wx_log, "field 'llyWxLog'", LinearLayout.class);
    llyWxLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPass'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity's view fields
    // can still be nulled through it.
    PhoneLogAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indi = null;
    target.etPhone = null;
    target.etNumber = null;
    target.tvLog = null;
    target.close1 = null;
    target.close2 = null;
    target.tvCode = null;
    target.llyCode = null;
    target.tvFogetPass = null;
    target.tvRegister = null;
    target.llyWxLog = null;
    target.ivPass = null;

    // Removing the listeners stops the anonymous classes, which capture the activity, from keeping
    // it reachable through the views.
    tvLogView.setOnClickListener(null);
    tvLogView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvFogetPassView.setOnClickListener(null);
    tvFogetPassView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    llyWxLogView.setOnClickListener(null);
    llyWxLogView = null;
  }
}

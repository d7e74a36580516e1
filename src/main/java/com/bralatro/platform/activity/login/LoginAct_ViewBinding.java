/*
 * Connects LoginAct's logo field and sends clicks on the WeChat and phone login rows to
 * onViewClicked through debouncing listeners, which ignore rapid repeat taps. The two row views
 * are kept only so that unbind can remove their listeners. unbind clears the target first and
 * throws if it is called a second time.
 */
package com.bralatro.platform.activity.login;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class LoginAct_ViewBinding implements Unbinder {
  private LoginAct target;

  private View view7f0903b9;

  private View view7f090380;

  @UiThread
  public LoginAct_ViewBinding(LoginAct target) {
    // With no source view given, lookups search the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAct_ViewBinding(final LoginAct target, View source) {
    this.target = target;

    View view;
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lly_wx_log, "method 'onViewClicked'");
    view7f0903b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_phone_log, "method 'onViewClicked'");
    view7f090380 = view;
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
    LoginAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;

    view7f0903b9.setOnClickListener(null);
    view7f0903b9 = null;
    view7f090380.setOnClickListener(null);
    view7f090380 = null;
  }
}

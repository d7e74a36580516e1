/*
 * Binds RegiterAct's nine view fields from its layout and routes taps on the send-code text and
 * the next button to the activity's onViewClicked, each through a debouncing listener. unbind
 * reverses this: it nulls the fields and then clears those two listeners.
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

public class RegiterAct_ViewBinding implements Unbinder {
  private RegiterAct target;

  /**
   * Kept only for unbind, which must still reach these views after it has nulled the activity's
   * fields.
   */
  private View tvCodeView;

  private View btnNextView;

  @UiThread
  public RegiterAct_ViewBinding(RegiterAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegiterAct_ViewBinding(final RegiterAct target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.close1 = Utils.findRequiredViewAsType(source, R.id.close1, "field 'close1'", ImageView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.close2 = Utils.findRequiredViewAsType(source, R.id.close2, "field 'close2'", ImageView.class);
    // tvCode needs both a field and a listener, so it is found once and then cast. A missing id,
    // or a view that is not a TextView, fails here with the quoted description.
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
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.close3 = Utils.findRequiredViewAsType(source, R.id.close3, "field 'close3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    // Passes the clicked view on, so onViewClicked can switch on its id.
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
    RegiterAct target = this.target;
    // Calling unbind again after the first call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.close1 = null;
    target.etNumber = null;
    target.close2 = null;
    target.tvCode = null;
    target.llyCode = null;
    target.etPass = null;
    target.close3 = null;
    target.btnNext = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}

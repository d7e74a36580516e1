/*
 * ButterKnife binding for FillInviteCodeAct: it fills six view fields from the activity's layout.
 * It also routes clicks on btn_next and lly_check to onViewClicked through debouncing listeners.
 * The two clickable views are kept so unbind can detach their listeners after nulling the fields.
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

public class FillInviteCodeAct_ViewBinding implements Unbinder {
  private FillInviteCodeAct target;

  /**
   * Holds the clicked view so unbind can remove its listener even after target.btnNext is nulled.
   */
  private View btnNextView;

  /**
   * lly_check has no field on the activity, so this reference is the only handle for detaching its
   * listener.
   */
  private View llyCheckView;

  @UiThread
  public FillInviteCodeAct_ViewBinding(FillInviteCodeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillInviteCodeAct_ViewBinding(final FillInviteCodeAct target, View source) {
    this.target = target;

    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.close1 = Utils.findRequiredViewAsType(source, R.id.close1, "field 'close1'", ImageView.class);
    View view;
    // One lookup serves both the field and the click binding; the description string names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // does not send the invite lookup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvXxyi = Utils.findRequiredViewAsType(source, R.id.tv_xxyi, "field 'tvXxyi'", TextView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    // Bound for its click only; the activity has no field for this container.
    view = Utils.findRequiredView(source, R.id.lly_check, "method 'onViewClicked'");
    llyCheckView = view;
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
    FillInviteCodeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.close1 = null;
    target.btnNext = null;
    target.ivCheck = null;
    target.tvXxyi = null;
    target.tvPrivacy = null;

    // Clearing the listeners removes the anonymous classes that hold a final reference to the
    // target activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    llyCheckView.setOnClickListener(null);
    llyCheckView = null;
  }
}

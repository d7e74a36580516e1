/*
 * Wires the identity-auth screen to its layout. The two-argument constructor looks up six text and
 * input views by id and stores them into the activity's fields. It then attaches click listeners
 * to two more views, and both forward to the activity's onViewClicked. unbind undoes this once,
 * clearing the fields and listeners so the views stop referencing the activity; a second call
 * throws.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class IdentityAuthAct_ViewBinding implements Unbinder {
  private IdentityAuthAct target;

  /**
   * Kept only so unbind can detach its listener. Both clickable views share one handler, which has
   * to tell them apart by the view it receives.
   */
  private View layoutAuthCardAreaView;

  private View tvAuthCompleteView;

  @UiThread
  public IdentityAuthAct_ViewBinding(IdentityAuthAct target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this runs or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityAuthAct_ViewBinding(final IdentityAuthAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_auth_area, "field 'tvArea'", TextView.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_identity_auth_card_num, "field 'etCardNum'", EditText.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_identity_auth_bank_name, "field 'tvBankName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_identity_auth_name, "field 'etName'", EditText.class);
    target.etID = Utils.findRequiredViewAsType(source, R.id.et_identity_auth_id, "field 'etID'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_identity_auth_bank_name, "field 'etBankName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_auth_card_area, "method 'onViewClicked'");
    layoutAuthCardAreaView = view;
    // The debouncing listener drops taps that arrive before the previous tap's handling has been
    // re-enabled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_complete, "method 'onViewClicked'");
    tvAuthCompleteView = view;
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
    IdentityAuthAct target = this.target;
    // target is cleared before anything else, so a second unbind fails fast instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArea = null;
    target.etCardNum = null;
    target.tvBankName = null;
    target.etName = null;
    target.etID = null;
    target.etBankName = null;

    layoutAuthCardAreaView.setOnClickListener(null);
    layoutAuthCardAreaView = null;
    tvAuthCompleteView.setOnClickListener(null);
    tvAuthCompleteView = null;
  }
}

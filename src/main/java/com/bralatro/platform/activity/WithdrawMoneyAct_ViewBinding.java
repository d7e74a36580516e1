/*
 * Links WithdrawMoneyAct's ten view fields to the views in its layout and clears them again, in
 * the form ButterKnife generates. Each field is looked up by id under a root view and cast to the
 * field's type. The one-argument constructor uses the activity's window decor view as that root.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class WithdrawMoneyAct_ViewBinding implements Unbinder {
  private WithdrawMoneyAct target;

  @UiThread
  public WithdrawMoneyAct_ViewBinding(WithdrawMoneyAct target) {
    // Uses the whole window decor view, so the lookup can reach any view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawMoneyAct_ViewBinding(WithdrawMoneyAct target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field description goes into that error.
    target.tvAliAcc = Utils.findRequiredViewAsType(source, R.id.tv_ali_acc, "field 'tvAliAcc'", TextView.class);
    target.ivSel1 = Utils.findRequiredViewAsType(source, R.id.iv_sel1, "field 'ivSel1'", ImageView.class);
    target.tvWxAcc = Utils.findRequiredViewAsType(source, R.id.tv_wx_acc, "field 'tvWxAcc'", TextView.class);
    target.ivSel2 = Utils.findRequiredViewAsType(source, R.id.iv_sel2, "field 'ivSel2'", ImageView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvKetixm = Utils.findRequiredViewAsType(source, R.id.tv_ketixm, "field 'tvKetixm'", TextView.class);
    target.tvqrbuTixm = Utils.findRequiredViewAsType(source, R.id.tvqrbu_tixm, "field 'tvqrbuTixm'", TextView.class);
    target.tvConfirmTixm = Utils.findRequiredViewAsType(source, R.id.tv_confirm_tixm, "field 'tvConfirmTixm'", TextView.class);
    target.llyAli = Utils.findRequiredViewAsType(source, R.id.lly_ali, "field 'llyAli'", LinearLayout.class);
    target.llyWx = Utils.findRequiredViewAsType(source, R.id.lly_wx, "field 'llyWx'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawMoneyAct target = this.target;
    // A second call fails here, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAliAcc = null;
    target.ivSel1 = null;
    target.tvWxAcc = null;
    target.ivSel2 = null;
    target.etMoney = null;
    target.tvKetixm = null;
    target.tvqrbuTixm = null;
    target.tvConfirmTixm = null;
    target.llyAli = null;
    target.llyWx = null;
  }
}

/*
 * Wires the activity's @BindView fields by looking up each id under a root view and casting it to
 * the field's type, and unbind() sets them all back to null. The one-argument constructor uses the
 * window's decor view as that root. Butter Knife's findRequiredViewAsType throws when an id is
 * missing or has the wrong type, and its description string names the field in that error.
 * unbind() clears its own target reference first, so a second call throws IllegalStateException
 * instead of running again.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

public class ShengQingShouHouAct_ViewBinding implements Unbinder {
  private ShengQingShouHouAct target;

  @UiThread
  public ShengQingShouHouAct_ViewBinding(ShengQingShouHouAct target) {
    // The decor view holds the whole content tree, so every id in the layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShengQingShouHouAct_ViewBinding(ShengQingShouHouAct target, View source) {
    this.target = target;

    // etNum is declared and bound as a TextView, even though its id suggests an edit field.
    target.tvfuwu = Utils.findRequiredViewAsType(source, R.id.tvfuwu, "field 'tvfuwu'", TextView.class);
    target.llyFuwu = Utils.findRequiredViewAsType(source, R.id.lly_fuwu, "field 'llyFuwu'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llyStatus = Utils.findRequiredViewAsType(source, R.id.lly_status, "field 'llyStatus'", LinearLayout.class);
    target.tvYryn = Utils.findRequiredViewAsType(source, R.id.tv_yryn, "field 'tvYryn'", TextView.class);
    target.llyYryn = Utils.findRequiredViewAsType(source, R.id.lly_yryn, "field 'llyYryn'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the fields below can still be
    // cleared.
    ShengQingShouHouAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvfuwu = null;
    target.llyFuwu = null;
    target.tvStatus = null;
    target.llyStatus = null;
    target.tvYryn = null;
    target.llyYryn = null;
    target.tvMoney = null;
    target.rv = null;
    target.tvSub = null;
    target.etDetail = null;
    target.etNum = null;
  }
}

/*
 * ButterKnife binding for ReleaseTieZiAct. It looks up ten views by id and assigns them to the
 * activity's package-visible fields, and unbind sets those fields back to null. Each lookup throws
 * an exception naming the field if its view is missing or has the wrong type.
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

public class ReleaseTieZiAct_ViewBinding implements Unbinder {
  private ReleaseTieZiAct target;

  @UiThread
  public ReleaseTieZiAct_ViewBinding(ReleaseTieZiAct target) {
    // Searches the window's decor view, so the layout must already be set on the activity before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseTieZiAct_ViewBinding(ReleaseTieZiAct target, View source) {
    this.target = target;

    // The description strings appear only in the message of the exception thrown when a lookup
    // fails.
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.etTi = Utils.findRequiredViewAsType(source, R.id.et_ti, "field 'etTi'", EditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvAddGood = Utils.findRequiredViewAsType(source, R.id.tv_add_good, "field 'tvAddGood'", TextView.class);
    target.llyGoods = Utils.findRequiredViewAsType(source, R.id.lly_goods, "field 'llyGoods'", LinearLayout.class);
    target.llyRemove = Utils.findRequiredViewAsType(source, R.id.lly_remove, "field 'llyRemove'", LinearLayout.class);
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goodsIv'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseTieZiAct target = this.target;
    // Bindings can be cleared only once. A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    target.rightTv = null;
    target.etTi = null;
    target.tvTextNum = null;
    target.etContent = null;
    target.tvAddGood = null;
    target.llyGoods = null;
    target.llyRemove = null;
    target.goodsIv = null;
    target.goodsName = null;
    target.goodsPrice = null;
  }
}

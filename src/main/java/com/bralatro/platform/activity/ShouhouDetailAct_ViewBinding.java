/*
 * Connects the view fields of ShouhouDetailAct to the inflated layout and releases them again. The
 * constructor looks up each id under the source view, casts it to the field's declared type and
 * assigns it, failing at once if a required view is absent. unbind nulls the same eleven fields
 * and can run only once per binding.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.bralatro.platform.R;

public class ShouhouDetailAct_ViewBinding implements Unbinder {
  private ShouhouDetailAct target;

  @UiThread
  public ShouhouDetailAct_ViewBinding(ShouhouDetailAct target) {
    // Without an explicit root, the window decor view is searched, so binding must happen after
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouhouDetailAct_ViewBinding(ShouhouDetailAct target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or has another
    // type.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_shouhou_detail_status, "field 'tvStatus'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_shouhou_detail_cancel, "field 'btnCancel'", SuperButton.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_item_shouhou_detail, "field 'imgGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvPrice'", TextView.class);
    target.layoutVerify = Utils.findRequiredViewAsType(source, R.id.layout_shouhou_verify, "field 'layoutVerify'", LinearLayout.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_shouhou_detail, "field 'layoutTime'", LinearLayout.class);
    target.tvArbitrate = Utils.findRequiredViewAsType(source, R.id.tv_shouhou_detail_arbitrate, "field 'tvArbitrate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouhouDetailAct target = this.target;
    // Because target is cleared on the first call, a second unbind fails with this exception
    // instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.btnCancel = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.layoutVerify = null;
    target.layoutTime = null;
    target.tvArbitrate = null;
  }
}

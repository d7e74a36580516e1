/*
 * Binds the views of a goods detail screen to the matching fields of GoodsDetailShiYongAct and
 * later clears them. The one-argument constructor passes the window's decor view as the search
 * root to the two-argument constructor. That constructor looks up each view by resource id and
 * stores it on the activity. unbind then nulls the same fields and can run only once per binding.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.bralatro.platform.R;

public class GoodsDetailShiYongAct_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null afterwards marks the binding as cleared.
   */
  private GoodsDetailShiYongAct target;

  @UiThread
  public GoodsDetailShiYongAct_ViewBinding(GoodsDetailShiYongAct target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailShiYongAct_ViewBinding(GoodsDetailShiYongAct target, View source) {
    // Stored before the lookups so that unbind can later reach the same activity.
    this.target = target;

    // Each lookup goes by resource id and requires the given class; the quoted text names the
    // field in the error raised when the view is absent or of another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvIndi = Utils.findRequiredViewAsType(source, R.id.tv_indi, "field 'tvIndi'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvXmld = Utils.findRequiredViewAsType(source, R.id.tv_xmld, "field 'tvXmld'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'ivHead1'", RoundedImageView.class);
    target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.iv_head2, "field 'ivHead2'", RoundedImageView.class);
    target.ivHead3 = Utils.findRequiredViewAsType(source, R.id.iv_head3, "field 'ivHead3'", RoundedImageView.class);
    target.ivHead4 = Utils.findRequiredViewAsType(source, R.id.iv_head4, "field 'ivHead4'", RoundedImageView.class);
    target.ivHead5 = Utils.findRequiredViewAsType(source, R.id.iv_head5, "field 'ivHead5'", RoundedImageView.class);
    target.ivHead6 = Utils.findRequiredViewAsType(source, R.id.iv_head6, "field 'ivHead6'", RoundedImageView.class);
    target.tvUfQnNum = Utils.findRequiredViewAsType(source, R.id.tv_uf_qn_num, "field 'tvUfQnNum'", TextView.class);
    target.llyIakjxdqn = Utils.findRequiredViewAsType(source, R.id.lly_iakjxdqn, "field 'llyIakjxdqn'", LinearLayout.class);
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvBrandType = Utils.findRequiredViewAsType(source, R.id.tv_brand_type, "field 'tvBrandType'", TextView.class);
    target.tvBrandSalNum = Utils.findRequiredViewAsType(source, R.id.tv_brand_sal_num, "field 'tvBrandSalNum'", TextView.class);
    target.llyGoToBrand = Utils.findRequiredViewAsType(source, R.id.lly_go_to_brand, "field 'llyGoToBrand'", LinearLayout.class);
    target.llyBrand = Utils.findRequiredViewAsType(source, R.id.lly_brand, "field 'llyBrand'", LinearLayout.class);
    target.llyImgs = Utils.findRequiredViewAsType(source, R.id.lly_imgs, "field 'llyImgs'", LinearLayout.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    // This field's name does not follow its id, so renaming either side means editing this line by
    // hand.
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_shiyong_buy, "field 'tvBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailShiYongAct target = this.target;
    // A second call throws instead of passing silently, so unbinding must happen exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity even if a later step fails.
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added above needs a matching
    // line below.
    target.banner = null;
    target.tvIndi = null;
    target.tvName = null;
    target.tvValue = null;
    target.tvXmld = null;
    target.tvDate = null;
    target.ivHead1 = null;
    target.ivHead2 = null;
    target.ivHead3 = null;
    target.ivHead4 = null;
    target.ivHead5 = null;
    target.ivHead6 = null;
    target.tvUfQnNum = null;
    target.llyIakjxdqn = null;
    target.ivBrand = null;
    target.tvBrandName = null;
    target.tvBrandType = null;
    target.tvBrandSalNum = null;
    target.llyGoToBrand = null;
    target.llyBrand = null;
    target.llyImgs = null;
    target.btn = null;
    target.tvBuy = null;
  }
}

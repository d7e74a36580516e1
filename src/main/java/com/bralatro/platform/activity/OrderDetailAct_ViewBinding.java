/*
 * Binds the views of an OrderDetailAct layout to the activity's fields, wires one click handler,
 * and undoes both on unbind. A constructor looks up each view by resource id under a root view.
 * The one-argument form uses the window's decor view as that root. The one clickable view is also
 * kept in this object so unbind can detach its listener after the activity's fields are cleared.
 * Binding runs on the UI thread once the layout is in place, and unbind succeeds only once.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralatro.platform.R;

/**
 * Holds the activity only between binding and unbind; a null target means the binding has already
 * been cleared.
 */
public class OrderDetailAct_ViewBinding implements Unbinder {
  private OrderDetailAct target;

  /**
   * Kept apart from target.llyLmxikefu because unbind nulls the activity's field first and still
   * needs this view to remove its click listener.
   */
  private View llyLmxikefuView;

  @UiThread
  public OrderDetailAct_ViewBinding(OrderDetailAct target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailAct_ViewBinding(final OrderDetailAct target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing under source or the view is not of
    // the given class; the quoted text names the field in that error.
    target.llyWulq = Utils.findRequiredViewAsType(source, R.id.lly_wulq, "field 'llyWulq'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Looked up once as a plain View because it has two roles, filling the field and taking the
    // click listener, which is why the description names both.
    view = Utils.findRequiredView(source, R.id.lly_lmxikefu, "field 'llyLmxikefu' and method 'onViewClicked'");
    target.llyLmxikefu = Utils.castView(view, R.id.lly_lmxikefu, "field 'llyLmxikefu'", LinearLayout.class);
    llyLmxikefuView = view;
    // The debouncing listener drops taps that follow too closely on one already handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCommitPics = Utils.findRequiredViewAsType(source, R.id.rv_commit_pics, "field 'rvCommitPics'", RecyclerView.class);
    target.llyMyComment = Utils.findRequiredViewAsType(source, R.id.lly_my_comment, "field 'llyMyComment'", LinearLayout.class);
    target.tvBmhk = Utils.findRequiredViewAsType(source, R.id.tv_bmhk, "field 'tvBmhk'", TextView.class);
    target.tvXwdjTime = Utils.findRequiredViewAsType(source, R.id.tv_xwdj_time, "field 'tvXwdjTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvFahoTime = Utils.findRequiredViewAsType(source, R.id.tv_faho_time, "field 'tvFahoTime'", TextView.class);
    target.tvConfirmTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_time, "field 'tvConfirmTime'", TextView.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RecyclerView.class);
    // Field names and ids differ from here on: bt1 and bt2 come from tv_btn1 and tv_btn2, and
    // llybt from lly_btn, so renaming either side must keep this mapping.
    target.bt1 = Utils.findRequiredViewAsType(source, R.id.tv_btn1, "field 'bt1'", TextView.class);
    target.bt2 = Utils.findRequiredViewAsType(source, R.id.tv_btn2, "field 'bt2'", TextView.class);
    target.llybt = Utils.findRequiredViewAsType(source, R.id.lly_btn, "field 'llybt'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvWulq = Utils.findRequiredViewAsType(source, R.id.tv_wulq, "field 'tvWulq'", TextView.class);
    target.addName = Utils.findRequiredViewAsType(source, R.id.add_name, "field 'addName'", TextView.class);
    target.addDetailAdd = Utils.findRequiredViewAsType(source, R.id.add_detail_add, "field 'addDetailAdd'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.discountAmount = Utils.findRequiredViewAsType(source, R.id.discount_amount, "field 'discountAmount'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'orderAmount'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    // tvYue and layoutAddress also map to ids that differ from their field names.
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_yue, "field 'tvYue'", TextView.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_order_detail_address, "field 'layoutAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailAct target = this.target;
    // A second call ends here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind fails at the check above rather than running
    // the clean-up again.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity stops holding these views
    // after unbinding; a field added above must also be cleared here.
    target.llyWulq = null;
    target.rv = null;
    target.llyLmxikefu = null;
    target.rvCommitPics = null;
    target.llyMyComment = null;
    target.tvBmhk = null;
    target.tvXwdjTime = null;
    target.tvPayTime = null;
    target.tvFahoTime = null;
    target.tvConfirmTime = null;
    target.rv3 = null;
    target.bt1 = null;
    target.bt2 = null;
    target.llybt = null;
    target.tvType = null;
    target.tvEndTime = null;
    target.tvWulq = null;
    target.addName = null;
    target.addDetailAdd = null;
    target.goodsPrice = null;
    target.discountAmount = null;
    target.totalAmount = null;
    target.orderAmount = null;
    target.tvCopy = null;
    target.tvYue = null;
    target.layoutAddress = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    llyLmxikefuView.setOnClickListener(null);
    llyLmxikefuView = null;
  }
}

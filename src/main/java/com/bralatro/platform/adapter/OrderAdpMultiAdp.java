/*
 * Binds the my-orders list. Each order is spread over a supplier header row, goods rows, and a
 * footer row with totals and action buttons; recommended goods, an empty-state row and a title row
 * can follow. Header and goods rows open the order detail page. Footer buttons depend on the order
 * status code: they either start another screen or call order actions on MyOrderAct2 by casting
 * mContext, so the adapter must be attached inside that activity. The empty-state row closes the
 * current activity and posts an event through EventBus.
 */
package com.bralatro.platform.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.MultipleItem;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.CheckDelivaryAct;
import com.bralatro.platform.activity.CommentReleaseAct;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.activity.MyOrderAct2;
import com.bralatro.platform.activity.OrderDetailAct;
import com.bralatro.platform.activity.PayOrderAct;
import com.bralatro.platform.activity.event.ToMainActivityEvent;
import com.bralatro.platform.bean.CartMayLikeBean;
import com.bralatro.platform.bean.OrderBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的订单
 */
public class OrderAdpMultiAdp extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    /**
     * Type 6 has a layout but no branch in convert, so such rows show the layout exactly as
     * inflated.
     */
    public OrderAdpMultiAdp(List<MultipleItem> data) {
        super(data);
        addItemType(1, R.layout.item_order_list1);
        addItemType(2, R.layout.item_order_sub);
        addItemType(3, R.layout.item_order_list3);
        addItemType(4, R.layout.item_cart_may_like);
        addItemType(5, R.layout.layout_empty_view);
        addItemType(6, R.layout.item_multi_want_buy_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                // Header rows show the status text and supplier name; tapping the header opens
                // OrderDetailAct with the order id as a string.
                OrderBean.ResultBean.ListBean listBean = (OrderBean.ResultBean.ListBean) item.getContent();
                helper.setText(R.id.tv_type, listBean.getOrder_status_desc())
                .setText(R.id.tv_title, listBean.getSuppliers_name());
                helper.getView(R.id.item1).
                        setOnClickListener(v -> mContext.startActivity(new Intent(mContext, OrderDetailAct.class)
                        .putExtra("id",listBean.getOrder_id()+"")));
                break;
            case 2:
                OrderBean.ResultBean.ListBean.GoodsBean content = (OrderBean.ResultBean.ListBean.GoodsBean) item.getContent();

                Glide.with(mContext).load(content.getImg()).into((ImageView) helper.getView(R.id.img));
                helper.setText(R.id.tv_title, content.getGoods_name())
                        .setText(R.id.tv_gvge, content.getSpec_key_name())
                        .setText(R.id.tv_num, "x" + content.getGoods_num())
                        .setText(R.id.tv_price, content.getMember_goods_price());

                // Goods rows also open the order detail page, using the order id carried by the
                // goods bean.
                helper.getView(R.id.item).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, OrderDetailAct.class)
                        .putExtra("id",content.getOrder_id()+"")));

                break;
            case 3:
                TextView tvBtn1 = (TextView) helper.getView(R.id.tv_btn1);
                TextView tvBtn2 = (TextView) helper.getView(R.id.tv_btn2);
                LinearLayout llyBtn = (LinearLayout) helper.getView(R.id.lly_btn);
                // Footer content is the whole order result bean; its status code selects the
                // buttons below.
                OrderBean.ResultBean data = (OrderBean.ResultBean) item.getContent();

                // The code must not be null, since a switch on a null String throws
                // NullPointerException.
                String type2 = data.getOrder_status_code();

                helper.setText(R.id.tv_heji, "¥" + data.getTotal_amount())
                        .setText(R.id.tv_ybhv, "¥" + data.getDiscount_amount());

                // Each case sets the visibility of the button row and both buttons itself, because
                // a recycled view may come from an order in another state.
                switch (type2) {
                    case "WAITPAY":
                        llyBtn.setVisibility(View.VISIBLE);
                        tvBtn1.setVisibility(View.VISIBLE);
                        tvBtn2.setVisibility(View.VISIBLE);
                        tvBtn1.setText("取消订单");
                        // The cast throws ClassCastException if mContext is not MyOrderAct2; order
                        // ids are sent as strings.
                        tvBtn1.setOnClickListener(v -> ((MyOrderAct2) mContext).OrderCancel(data.getId() + ""));
                        tvBtn2.setText("去支付");
                        tvBtn2.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, PayOrderAct.class)
                                .putExtra("order_sn", data.getOrder_sn())));
                        break;
                    case "WAITSEND":
                        llyBtn.setVisibility(View.VISIBLE);
                        // INVISIBLE keeps the first button's space, so the cancel button stays in
                        // the second position.
                        tvBtn1.setVisibility(View.INVISIBLE);
                        tvBtn2.setVisibility(View.VISIBLE);
                        tvBtn2.setText("取消订单");
                        tvBtn2.setOnClickListener(v -> ((MyOrderAct2) mContext).orderCancelBeforeSend(data.getId()+""));
                        break;
                    // CANCEL, FINISH and CANCELLED all show only a delete button that calls
                    // OrderDel.
                    case "CANCEL":
                        llyBtn.setVisibility(View.VISIBLE);
                        tvBtn1.setVisibility(View.VISIBLE);
                        tvBtn2.setVisibility(View.GONE);
                        tvBtn1.setText("删除订单");
                        tvBtn1.setOnClickListener(v -> ((MyOrderAct2) mContext).OrderDel(data.getId() + ""));
                        break;
                    case "FINISH":
                        llyBtn.setVisibility(View.VISIBLE);
                        tvBtn1.setVisibility(View.VISIBLE);
                        tvBtn2.setVisibility(View.GONE);
                        tvBtn1.setText("删除订单");
                        tvBtn1.setOnClickListener(v -> ((MyOrderAct2) mContext).OrderDel(data.getId() + ""));
                        break;
                    case "CANCELLED":
                        llyBtn.setVisibility(View.VISIBLE);
                        tvBtn1.setVisibility(View.VISIBLE);
                        tvBtn2.setVisibility(View.GONE);
                        tvBtn1.setText("删除订单");
                        tvBtn1.setOnClickListener(v -> ((MyOrderAct2) mContext).OrderDel(data.getId() + ""));
                        break;
                    // A shipped order offers tracking through CheckDelivaryAct and confirmation of
                    // receipt through the activity's OrderConfirm.
                    case "WAITRECEIVE":
                        llyBtn.setVisibility(View.VISIBLE);
                        tvBtn1.setVisibility(View.VISIBLE);
                        tvBtn2.setVisibility(View.VISIBLE);
                        tvBtn1.setText("查看物流");
                        tvBtn2.setText("确认收货");
                        tvBtn2.setOnClickListener(v -> ((MyOrderAct2) mContext).OrderConfirm(data.getId() + ""));
                        tvBtn1.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, CheckDelivaryAct.class)
                                .putExtra("id", "" + data.getId())));
                        break;
                    case "WAITGROUP":
                        llyBtn.setVisibility(View.VISIBLE);
                        tvBtn1.setVisibility(View.VISIBLE);
                        tvBtn2.setVisibility(View.VISIBLE);
                        tvBtn1.setText("取消订单");
                        tvBtn1.setOnClickListener(v -> ((MyOrderAct2) mContext).OrderCancel("" + data.getId()));
                        tvBtn2.setText("喊人参团");
                        // Clearing the listener stops a listener left by another order on a reused
                        // view from firing when the group button is tapped.
                        tvBtn2.setOnClickListener(null);
                        break;
                    case "WAITCCOMMENT":
                        llyBtn.setVisibility(View.VISIBLE);
                        // Only the review button is shown, and it opens CommentReleaseAct for this
                        // order.
                        tvBtn1.setVisibility(View.GONE);
                        tvBtn2.setVisibility(View.VISIBLE);
                        tvBtn2.setText("立即评价");
                        tvBtn2.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, CommentReleaseAct.class)
                                .putExtra("id", "" + data.getId())));
                        break;
                }

                break;
            case 4:
                // Recommendation rows show the price with ¥ and the buyer count followed by 人已买,
                // so 12 reads 12人已买; tapping one opens the goods page with type "0".
                CartMayLikeBean.ResultBean data1 = (CartMayLikeBean.ResultBean) item.getContent();

                helper.setText(R.id.tv_title, data1.getGoods_name())
                        .setText(R.id.tv_price, "¥" + data1.getShop_price())
                        .setText(R.id.tv_buy_people, data1.getBuy() + "人已买");
                Glide.with(mContext).load(data1.getImg())
                        .into((ImageView) helper.getView(R.id.img));


                helper.getView(R.id.item).setOnClickListener(v ->
                        mContext.startActivity(new Intent(mContext, GoodsDetailAct.class)
                                .putExtra("type", "0")
                                .putExtra("id", "" + data1.getGoods_id())
                        )
                );
                break;
            case 5:
                helper.getView(R.id.tv_my_order_to_main).setOnClickListener(v -> {
                    // mContext must be an Activity for this cast. The activity is finished first,
                    // then ToMainActivityEvent is posted on the default EventBus.
                    AppManager.getAppManager().finishActivity((Activity) mContext);
                    EventBus.getDefault().post(new ToMainActivityEvent());
                });
                break;

        }
    }


}

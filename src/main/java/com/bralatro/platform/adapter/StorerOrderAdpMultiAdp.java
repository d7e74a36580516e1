/*
 * Renders an order list flattened into rows: each order appears as a type 1 header, type 2 rows
 * for its goods and a type 3 footer with totals and action buttons, while type 4 is an empty
 * placeholder. The caller builds the MultipleItem list in that shape, and convert switches on the
 * holder's view type and casts the content to the matching StoreOrderBean level. Header and goods
 * rows open order detail. Footer buttons for cancel, confirm and delete call methods on
 * MyOrderAct2, so the adapter's context has to be that activity or those taps throw
 * ClassCastException.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.library.utlis.MultipleItem;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.CheckDelivaryAct;
import com.bralatro.platform.activity.CommentReleaseAct;
import com.bralatro.platform.activity.MyOrderAct2;
import com.bralatro.platform.activity.OrderDetailAct;
import com.bralatro.platform.activity.PayOrderAct;
import com.bralatro.platform.bean.StoreOrderBean;

import java.util.List;

public class StorerOrderAdpMultiAdp extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {


    public StorerOrderAdpMultiAdp(List<MultipleItem> data) {
        super(data);

        addItemType(1, R.layout.item_order_list1);
        addItemType(2, R.layout.item_order_sub);
        addItemType(3, R.layout.item_order_list3);
        // Type 4 has no case in convert, so its layout is shown without any binding.
        addItemType(4, R.layout.layout_empty_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItem item) {
        switch (holder.getItemViewType()) {
            case 1:
                StoreOrderBean.ResultBean.ListBean listBean = (StoreOrderBean.ResultBean.ListBean) item.getContent();
                holder.setText(R.id.tv_type, listBean.getOrder_status_desc()).setText(R.id.tv_title, listBean.getDate());

                // The buy_state badge is always made visible here and then labeled by buystate: 1
                // gives a black "买" (buy) badge, any other value a red "卖" (sell) badge.
                holder.setGone(R.id.buy_state, true);

                if (listBean.getBuystate() == 1) {
                    holder.setText(R.id.buy_state, "买").setBackgroundRes(R.id.buy_state, R.drawable.rad2_black);
                } else {
                    holder.setText(R.id.buy_state, "卖").setBackgroundRes(R.id.buy_state, R.drawable.rad2_red);
                }

                // Tapping the header opens order detail with the order id turned into a string and
                // the user id.
                holder.getView(R.id.item1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, OrderDetailAct.class)
                                .putExtra("id", "" + listBean.getOrder_id())
                                .putExtra("user_id", listBean.getUser_id())
                        );
                    }
                });
                break;

            case 2:
                // The commission label is always shown for goods rows; only its prefix depends on
                // buystate.
                holder.setGone(R.id.tv_vr,true);
                StoreOrderBean.ResultBean.ListBean.GoodsBean goodsBean = (StoreOrderBean.ResultBean.ListBean.GoodsBean) item.getContent();
                Glide.with(mContext).load(goodsBean.getImg()).into((ImageView) holder.getView(R.id.img));
                holder.setText(R.id.tv_title, goodsBean.getGoods_name()).
                        setText(R.id.tv_gvge, goodsBean.getSpec_key_name()).
                        setText(R.id.tv_num, "x" + goodsBean.getGoods_num()).
                        setText(R.id.tv_price, goodsBean.getMember_goods_price());

                // The commission reads "省" (save) for buystate 1 and "赚" (earn) otherwise, so a
                // commission of 5 shows "省5" or "赚5".
                if (goodsBean.getBuystate() == 1){
                    holder.setText(R.id.tv_vr,"省"+ goodsBean.getCommission());
                }else {
                    holder.setText(R.id.tv_vr,"赚"+ goodsBean.getCommission());
                }

                holder.addOnClickListener(R.id.item);

                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, OrderDetailAct.class)
                                .putExtra("id", goodsBean.getOrder_id())
                                .putExtra("user_id",goodsBean.getUser_id())
                        );
                    }
                });
                break;

            case 3:
                TextView tv_btn1 = holder.getView(R.id.tv_btn1);
                TextView tv_btn2 = holder.getView(R.id.tv_btn2);
                LinearLayout lly_btn = holder.getView(R.id.lly_btn);
                // The footer content is the order itself, the ResultBean, not a list entry, so its
                // ids and status come from that level.
                StoreOrderBean.ResultBean resultBean = (StoreOrderBean.ResultBean) item.getContent();
                String orderstatus = resultBean.getOrder_status_code();
                // Both totals get a ¥ prefix, so an order amount of 99.5 shows "¥99.5".
                holder.setText(R.id.tv_heji, "¥" + resultBean.getOrder_amount())
                        .setText(R.id.tv_ybhv, "¥" + resultBean.getDiscount_amount());


                // order buttons are only shown for orders bought by the user
                if (resultBean.getBuystate() == 1){
                    switch (orderstatus) {
                        case "WAITPAY":
                            //待支付
                            lly_btn.setVisibility(View.VISIBLE);
                            // Awaiting payment shows two buttons, "取消订单" (cancel order) and "去支付"
                            // (go pay).
                            tv_btn1.setVisibility(View.VISIBLE);
                            tv_btn2.setVisibility(View.VISIBLE);
                            tv_btn1.setText("取消订单");
                            // Cancel passes the order id as a string to MyOrderAct2.OrderCancel,
                            // while payment sends order_sn to PayOrderAct.
                            tv_btn1.setOnClickListener(view -> {
                                ((MyOrderAct2) mContext).OrderCancel(resultBean.getId() + "");
                            });
                            tv_btn2.setText("去支付");
                            tv_btn2.setOnClickListener(view -> mContext.startActivity(new Intent(mContext, PayOrderAct.class)
                                    .putExtra("order_sn", resultBean.getOrder_sn())));
                            break;
                        case "WAITSEND":
                            //待发货
                            lly_btn.setVisibility(View.GONE);

                            break;
                        case "WAITRECEIVE":
                            //待收货
                            lly_btn.setVisibility(View.VISIBLE);
                            tv_btn1.setVisibility(View.VISIBLE);
                            tv_btn2.setVisibility(View.VISIBLE);
                            // "查看物流" (check logistics) opens CheckDelivaryAct with the order id;
                            // "确认收货" (confirm receipt) calls MyOrderAct2.OrderConfirm with the
                            // same id.
                            tv_btn1.setText("查看物流");
                            tv_btn2.setText("确认收货");
                            tv_btn2.setOnClickListener(view -> {
                                ((MyOrderAct2) mContext).OrderConfirm(resultBean.getId() + "");
                            });
                            tv_btn1.setOnClickListener(view -> mContext.startActivity(new Intent(mContext, CheckDelivaryAct.class)
                                    .putExtra("id", resultBean.getId() + "")));
                            break;
                        case "WAITCCOMMENT":
                            //待评价
                            lly_btn.setVisibility(View.VISIBLE);
                            // Only the review button "立即评价" shows; it opens CommentReleaseAct with
                            // the order id.
                            tv_btn1.setVisibility(View.GONE);
                            tv_btn2.setVisibility(View.VISIBLE);
                            tv_btn2.setText("立即评价");
                            tv_btn2.setOnClickListener(view -> mContext.startActivity(new Intent(mContext, CommentReleaseAct.class)
                                    .putExtra("id", resultBean.getId() + "")));
                            break;
                        case "FINISH":
                            //已完成
                            lly_btn.setVisibility(View.VISIBLE);
                            tv_btn1.setVisibility(View.VISIBLE);
                            tv_btn2.setVisibility(View.GONE);
                            // FINISH, CANCELLED and CANCEL all get the same single "删除订单" (delete
                            // order) button, which calls MyOrderAct2.OrderDel with the order id.
                            tv_btn1.setText("删除订单");
                            tv_btn1.setOnClickListener(view -> {
                                ((MyOrderAct2) mContext).OrderDel(resultBean.getId() + "");
                            });
                            break;

                        case "CANCELLED":
                            //已取消
                            lly_btn.setVisibility(View.VISIBLE);
                            tv_btn1.setVisibility(View.VISIBLE);
                            tv_btn2.setVisibility(View.GONE);
                            tv_btn1.setText("删除订单");
                            tv_btn1.setOnClickListener(view -> {
                                ((MyOrderAct2) mContext).OrderDel(resultBean.getId() + "");
                            });
                            break;

                        case "CANCEL":
                            //已取消
                            lly_btn.setVisibility(View.VISIBLE);
                            tv_btn1.setVisibility(View.VISIBLE);
                            tv_btn2.setVisibility(View.GONE);
                            tv_btn1.setText("删除订单");
                            tv_btn1.setOnClickListener(view -> {
                                ((MyOrderAct2) mContext).OrderDel(resultBean.getId() + "");
                            });
                            break;

                        case "WAITGROUP":
                            //喊人参团
                            lly_btn.setVisibility(View.VISIBLE);
                            tv_btn1.setVisibility(View.VISIBLE);
                            tv_btn2.setVisibility(View.VISIBLE);
                            tv_btn1.setText("取消订单");
                            tv_btn1.setOnClickListener(view -> {
                                ((MyOrderAct2) mContext).OrderCancel(resultBean.getId() + "");
                            });
                            // "喊人参团" means invite people to join the group.
                            tv_btn2.setText("喊人参团");
                            // The null listener clears any handler left from a recycled row, so
                            // this button does nothing when tapped.
                            tv_btn2.setOnClickListener(null);
                            break;
                    }
                } else {
                    // Orders with buystate other than 1 never show the action row.
                    lly_btn.setVisibility(View.GONE);
                }

                break;
            default:
                break;
        }
    }
}

/*
 * Binds grid product cards with name, sales count, price and a Glide-loaded image, then decides
 * what a tap does and which share and commission views show. Inside GoodsListAct in goods-choosing
 * mode, a tap closes activities and posts the item through EventBus. Otherwise a tap opens
 * GoodsDetailAct with the goods id, and MainActivity.isStoreer picks between a store-owner look
 * (share icon, commission text, black price) and a buyer look (buy-now label, red price).
 * Share-icon taps go to the host's child-click listener.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.library.utlis.AppManager;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.activity.GoodsListAct;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.activity.event.UpDateFabuGoodsEvent;
import com.bralatro.platform.bean.GoodsListBean;

import org.greenrobot.eventbus.EventBus;

public class GoodsListGridAdp extends BaseQuickAdapter<GoodsListBean.ResultBean, BaseViewHolder> {
    /**
     * True only when GoodsListAct hosts the adapter; convert then casts mContext to GoodsListAct
     * to read its choosing flag.
     */
    private boolean isGoodsListAct;

    public GoodsListGridAdp(boolean isGoodsListAct) {
        super(R.layout.item_goods_list_grid);
        this.isGoodsListAct = isGoodsListAct;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.ResultBean item) {
        // The sales text is the count followed by a fixed suffix, and the price is the shop price
        // prefixed with the yuan sign.
        helper.setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_quan, "立减元")
                .setText(R.id.tv_xcld, item.getSales_sum() + "人已购买")
                .setText(R.id.tv_price, "¥" + item.getShop_price());
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img));

        //邀友赚
        helper.addOnClickListener(R.id.iv_share);
        if (isGoodsListAct) {
            // The flag is read on every bind, so each row gets the tap behaviour of the mode in
            // force when it was bound.
            if (((GoodsListAct) mContext).isChossGoods) {
                helper.getView(R.id.item).setOnClickListener(v -> {

                    // Three finishActivity calls run before the event is posted, and the event
                    // carries the whole item bean to any UpDateFabuGoodsEvent subscriber.
                    AppManager.getAppManager().finishActivity();
                    AppManager.getAppManager().finishActivity();
                    AppManager.getAppManager().finishActivity();


                    EventBus.getDefault().post(new UpDateFabuGoodsEvent(item));
                });
            } else {
                helper.getView(R.id.item).setOnClickListener(v -> {
                    // The goods id goes as a String extra, built by appending it to an empty
                    // string, together with a fixed type of "0".
                    mContext.startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("type", "0").putExtra("id", "" + item.getGoods_id()));

                });
                // In this library setGone(id, true) makes a view visible. For example, a store
                // owner sees the share icon and "赚" plus the commission, while buy-now is hidden.
                if (MainActivity.isStoreer) {
                    helper.setGone(R.id.iv_share, true)
                            .setGone(R.id.tv_vr, true)
                            .setText(R.id.tv_vr, "赚" + item.getCommission())
                            .setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.black))
                            .setGone(R.id.tv_buy_now, false);
                } else {
                    helper.setGone(R.id.iv_share, false)
                            .setGone(R.id.tv_vr, false)
                            .setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.red))
                            .setGone(R.id.tv_buy_now, true);
                }
            }
        } else {
            // Hosts other than GoodsListAct have no choosing mode, so a tap always opens the
            // detail page.
            helper.getView(R.id.item).setOnClickListener(v -> {
                mContext.startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("type", "0").putExtra("id", "" + item.getGoods_id()));

            });
            // The same store-owner and buyer split as above, and both branches also rewrite the
            // price text.
            if (MainActivity.isStoreer) {
                helper.setGone(R.id.iv_share, true)
                        .setGone(R.id.tv_vr, true)
                        .setText(R.id.tv_vr, "赚" + item.getCommission())
                        .setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.black))
                        .setText(R.id.tv_price, "¥" + item.getShop_price())
                        .setGone(R.id.tv_buy_now, false);
            } else {
                helper.setGone(R.id.iv_share, false)
                        .setGone(R.id.tv_vr, false)
                        .setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.red))
                        .setText(R.id.tv_price, "¥" + item.getShop_price())
                        .setGone(R.id.tv_buy_now, true);
            }
        }


    }
}

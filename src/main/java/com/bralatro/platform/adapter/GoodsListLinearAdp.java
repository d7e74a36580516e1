/*
 * Binds linear product rows with name, buyer count, current and market price and an image, then
 * decides the tap action and which extra views show. Inside GoodsListAct in choosing mode, the
 * buy-now, commission and share views are hidden, and a tap closes activities and posts the item
 * through EventBus. In every other case a tap opens GoodsDetailAct. Outside choosing mode,
 * MainActivity.isStoreer picks a store-owner look (commission text, black price, blank old price)
 * or a buyer look (red price, buy-now shown).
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

public class GoodsListLinearAdp extends BaseQuickAdapter<GoodsListBean.ResultBean, BaseViewHolder> {
    /**
     * Set once in the constructor; when true, convert casts mContext to GoodsListAct to read its
     * choosing flag.
     */
    private boolean isGoodsListAct;

    public GoodsListLinearAdp(boolean isGoodsListAct) {
        super(R.layout.item_goods_list_linear);
        this.isGoodsListAct = isGoodsListAct;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.ResultBean item) {
        // Base texts set on every bind; the branches below may blank the old price or add
        // commission text on top of them.
        helper.setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_xcld, item.getBuy() + "人已买")
                .setText(R.id.tv_price, "¥" + item.getShop_price())
                .setText(R.id.tv_old_price, "¥" + item.getMarket_price());
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img));

        //邀友赚
        helper.addOnClickListener(R.id.iv_share);
        // Share-icon taps reach the host's child-click listener, separately from the row click
        // listeners set below.
        if (isGoodsListAct) {
            if (((GoodsListAct) mContext).isChossGoods) {
                // In choosing mode each extra view is hidden (false means gone), so the row shows
                // only the product.
                helper.setGone(R.id.tv_buy_now, false)
                        .setGone(R.id.tv_vr, false)
                        .setGone(R.id.iv_share, false);
                helper.setText(R.id.old_price, "");
                helper.getView(R.id.item).setOnClickListener(v -> {

                    // Three finishActivity calls run before the chosen bean is posted in an
                    // UpDateFabuGoodsEvent.
                    AppManager.getAppManager().finishActivity();
                    AppManager.getAppManager().finishActivity();
                    AppManager.getAppManager().finishActivity();


                    EventBus.getDefault().post(new UpDateFabuGoodsEvent(item));
                });
            } else {
                helper.getView(R.id.item).setOnClickListener(v -> {
                    // Opens the detail page with a fixed type of "0" and the goods id converted to
                    // a String.
                    mContext.startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("type", "0").putExtra("id", "" + item.getGoods_id()));

                });
                // Store owners see "赚" plus the commission, and the old price is blanked so only
                // the current price remains.
                if (MainActivity.isStoreer) {
                    helper.setGone(R.id.iv_share, true)
                            .setGone(R.id.tv_vr, true)
                            .setText(R.id.tv_vr, "赚" + item.getCommission())
                            .setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.black))
                            .setGone(R.id.tv_buy_now, false)
                            .setText(R.id.tv_old_price, "");

                } else {
                    // tv_vr is hidden here but still filled, with an empty string when the
                    // commission is null, so it never shows the text "null".
                    helper.setGone(R.id.iv_share, false)
                            .setGone(R.id.tv_vr, false)
                            .setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.red))
                            .setGone(R.id.tv_buy_now, true)
                            .setText(R.id.tv_vr, item.getCommission() == null ? "" : item.getCommission());
                }
            }
        } else {
            // Other hosts have no choosing mode, so a tap always opens the detail page.
            helper.getView(R.id.item).setOnClickListener(v -> {
                mContext.startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("type", "0").putExtra("id", "" + item.getGoods_id()));

            });
            if (MainActivity.isStoreer) {
                helper.setGone(R.id.iv_share, true)
                        .setGone(R.id.tv_vr, true)
                        .setText(R.id.tv_vr, "赚" + item.getCommission())
                        .setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.black))
                        .setGone(R.id.tv_buy_now, false)
                        .setText(R.id.tv_old_price, "");

            } else {
                // Buyers outside GoodsListAct keep the market price, written again here as the
                // yuan sign plus the market price.
                helper.setGone(R.id.iv_share, false)
                        .setGone(R.id.tv_vr, false)
                        .setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.red))
                        .setGone(R.id.tv_buy_now, true)
                        .setText(R.id.tv_old_price, "¥" + item.getMarket_price());
            }
        }


    }
}

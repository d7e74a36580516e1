/*
 * Binds group-buy goods: image, name, buyer count, price and market price. The row is then
 * switched between a store-owner layout and a shopper layout by the static MainActivity.isStoreer
 * flag. Up to three buyer avatars come from header through setImg. A tap on layout_item opens
 * GoodsDetailAct.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.bean.BuyTogetherBean;

import java.util.List;

public class BuyTogether2Adp extends BaseQuickAdapter<BuyTogetherBean.ResultBean, BaseViewHolder> {
    public BuyTogether2Adp() {
        super(R.layout.item_buy_together2);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BuyTogetherBean.ResultBean item) {

        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.goods_name, item.getGoods_name())
                .setText(R.id.tv_cjtr_num, item.getGroupMembersNum() + "人已买")
                .setText(R.id.tv_price, "¥" + item.getShop_price())
                .setText(R.id.tv_old_price, "¥" + item.getMarket_price())
        ;
        // Store owners see the listing toggle, the share button and the commission in tv_vr_price,
        // but no buy button. Shoppers get the reverse, with tv_vr_price emptied and tv_title
        // hidden. The flag is read at bind time, so a change only shows after a rebind.
        if (MainActivity.isStoreer) {
            {
                // An isonsale of "0" shows the grey 上架 button. Any other value, null included,
                // shows the red 已上架 state.
                if (TextUtils.equals("0", item.getIsonsale())) {
                    helper.setText(R.id.tv_shangjw, "上架")
                            .setTextColor(R.id.tv_shangjw, mContext.getResources().getColor(R.color.shallow_gray))
                            .setBackgroundRes(R.id.tv_shangjw, R.drawable.stro2_grey6666);
                } else {
                    helper.setText(R.id.tv_shangjw, "已上架")
                            .setTextColor(R.id.tv_shangjw, mContext.getResources().getColor(R.color.red))
                            .setBackgroundRes(R.id.tv_shangjw, R.drawable.stro2_red);
                }
            }
            // Both buttons are reported to the host through the item-child click listener.
            helper.addOnClickListener(R.id.tv_shangjw, R.id.tv_share);
            helper.setGone(R.id.tv_share, true)
                    .setGone(R.id.tv_shangjw, true)
                    .setText(R.id.tv_vr_price, "¥" + item.getCommission())
                    .setGone(R.id.tv_buy_now, false)
            ;
        } else {
            helper.
                    setGone(R.id.tv_share, false)
                    .setGone(R.id.tv_shangjw, false)
                    .setText(R.id.tv_vr_price, "")
                    .setGone(R.id.tv_title, false)
                    .setGone(R.id.tv_buy_now, true)
            ;
        }

        // Three fixed avatar slots; any slot beyond header's size is hidden.
        setImg(item.getHeader(), 0, (ImageView) helper.getView(R.id.img2));
        setImg(item.getHeader(), 1, (ImageView) helper.getView(R.id.img3));
        setImg(item.getHeader(), 2, (ImageView) helper.getView(R.id.img4));
        helper.getView(R.id.layout_item).setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("id", "" + item.getGoods_id()).putExtra("type", "0"));
        });
    }

    /**
     * Shows img2 and loads header[i] when that index exists. Otherwise it hides the view, so a
     * null list hides all three slots.
     */
    private void setImg(List<String> header, int i, ImageView img2) {
        if (header != null && header.size() > i) {
            img2.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(header.get(i)).into((ImageView) img2);
        } else {
            img2.setVisibility(View.GONE);
        }
    }

}

/*
 * Binds group-buy product rows. convert fills each row's picture, name, counts and two prices from
 * one ResultBean. It shows up to three member avatars through setImg and makes the whole row open
 * GoodsDetailAct with type "1". The rows share no state beyond the adapter's context.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.bean.BuyTogetherBean;

import java.util.List;

public class BuyTogetherAdp extends BaseQuickAdapter<BuyTogetherBean.ResultBean, BaseViewHolder> {
    public BuyTogetherAdp() {
        super(R.layout.item_buy_together);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyTogetherBean.ResultBean item) {
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.goods_name, item.getGoods_name())
                .setText(R.id.tv_cjtr_num, "今日参团"+item.getGroupMembersNum()+"人")
                .setText(R.id.tv_tr_num, "已团"+item.getGoodsNum()+"件")
                .setText(R.id.tv_price, "¥" + item.getShop_price())
                .setText(R.id.tv_title, item.getTitles())
                .setText(R.id.tv_buy_one, "¥" + item.getMarket_price());
        // Avatar slots 0, 1 and 2 map to img2, img3 and img4; with a two-entry header list, img2
        // and img3 load and img4 is hidden.
        setImg(item.getHeader(),0, (ImageView) helper.getView(R.id.img2));
        setImg(item.getHeader(),1, (ImageView) helper.getView(R.id.img3));
        setImg(item.getHeader(),2, (ImageView) helper.getView(R.id.img4));
        helper.getView(R.id.layout_item)
                .setOnClickListener(v -> mContext.startActivity(new Intent(mContext, GoodsDetailAct.class)
                        .putExtra("id", item.getGoods_id() + "").putExtra("type", "1")));
    }

    /**
     * A null list, or one too short for the index, sets the slot to GONE, so a recycled row does
     * not show an earlier item's avatar in that slot.
     */
    private void setImg(List<String> header,int position, ImageView img_item) {
        if (header != null && header.size() > position) {
            img_item.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(header.get(position)).into(img_item);
        } else {
            img_item.setVisibility(View.GONE);
        }
    }
}

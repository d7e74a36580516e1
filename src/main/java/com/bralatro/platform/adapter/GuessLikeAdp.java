/*
 * Binds the similar-goods list of a goods detail result. It shows each product's name, its shop
 * price prefixed with the yuan sign, and its image loaded by Glide.
 */
package com.bralatro.platform.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.GoodsDetailBean;

public class GuessLikeAdp extends BaseQuickAdapter<GoodsDetailBean.ResultBean.SimilarBean, BaseViewHolder> {
    public GuessLikeAdp() {
        super(R.layout.item_guess_like);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.ResultBean.SimilarBean item) {

        helper.setText(R.id.tv_name, item.getGoods_name())
                .setText(R.id.tv_price,"¥"+ item.getShop_price());
        // Loading on every bind replaces the image a recycled row showed before.
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img));
    }
}

/*
 * Shows GoodsBuyedBean results, with each row binding the image through Glide, the goods name and
 * the shop price prefixed with ¥. For example, a shop price of 59.9 reads ¥59.9.
 */
package com.bralatro.platform.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.GoodsBuyedBean;

public class GoodsBuyedAdp extends BaseQuickAdapter<GoodsBuyedBean.ResultBean, BaseViewHolder> {
    public GoodsBuyedAdp() {
        super(R.layout.item_goods_buyed);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBuyedBean.ResultBean item) {
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.tv_name, item.getGoods_name());
        helper.setText(R.id.tv_price, "¥" + item.getShop_price());
    }
}

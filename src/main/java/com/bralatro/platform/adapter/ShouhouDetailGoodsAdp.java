/*
 * Lists the goods of an after-sales detail, one row per GoodsBean. Each row gets the name, the
 * price with a ¥ prefix and an image loaded by Glide.
 */
package com.bralatro.platform.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.ShouhouDetailBean;

public class ShouhouDetailGoodsAdp extends BaseQuickAdapter<ShouhouDetailBean.ResultBean.GoodsBean, BaseViewHolder> {

    public ShouhouDetailGoodsAdp() {
        super(R.layout.item_goods_shouhou_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShouhouDetailBean.ResultBean.GoodsBean item) {
        helper.setText(R.id.tv_item_goods_name,item.getGoods_name());
        // The price is joined to "¥" as text, so the bean's value shows exactly as it prints.
        helper.setText(R.id.tv_item_price,"¥"+item.getPrice());
        ImageView img=helper.getView(R.id.img_item_shouhou_detail);
        Glide.with(mContext).load(item.getImg()).into(img);
    }
}

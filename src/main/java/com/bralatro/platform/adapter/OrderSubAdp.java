/*
 * Binds a single goods line of an order: Glide loads the image, then the name, spec, quantity and
 * member price are set, with the quantity shown as x plus the count, so 2 reads x2.
 */
package com.bralatro.platform.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.OrderBean;

public class OrderSubAdp extends BaseQuickAdapter<OrderBean.ResultBean.ListBean.GoodsBean,BaseViewHolder>{
    public OrderSubAdp() {
        super(R.layout.item_order_sub);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.ResultBean.ListBean.GoodsBean item) {

        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_gvge, item.getSpec_key_name())
                .setText(R.id.tv_num, "x" + item.getGoods_num())
                .setText(R.id.tv_price, item.getMember_goods_price());

    }

}

/*
 * Shows a store's goods list, one GoodsListBean.ResultBean per row, with image, name, commission,
 * price with a ¥ sign and the on-sale count. Taps on the pin, tv_xwjw and share views go to the
 * adapter's child click listener, and tapping the row opens goods detail.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.bean.GoodsListBean;

public class StoreGoodsAdp extends BaseQuickAdapter<GoodsListBean.ResultBean, BaseViewHolder> {

    public StoreGoodsAdp( ) {
        super(R.layout.item_store_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.ResultBean item) {
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.tv_name, item.getGoods_name())
                .setText(R.id.tv_vr, item.getCommission())
                .setText(R.id.tv_shop_pri, "¥" + item.getShop_price())
                .setText(R.id.tv_selling_num, "在售人数" + item.getOnsalenum());

        helper.addOnClickListener(R.id.tv_top,R.id.tv_xwjw,R.id.tv_share);

        // is_top 0 shows "置顶" (pin); any other value shows "已置顶" (pinned).
        if (item.getIs_top() == 0) {
            helper.setText(R.id.tv_top,"置顶");
        } else {
            helper.setText(R.id.tv_top,"已置顶");
        }

        helper.getView(R.id.item).setOnClickListener(view -> {
            // The goods id is sent as a string through the + "" concatenation, along with type
            // "0".
            mContext.startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("type", "0")
                    .putExtra("id", item.getGoods_id() + ""));
        });
    }

}

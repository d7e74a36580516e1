/*
 * Binds each favourite-goods row with its image loaded through Glide, its name, and its price
 * prefixed by ¥, and makes the row open the goods page.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.bean.MyColl1Bean;

public class MyColl1Adp extends BaseQuickAdapter<MyColl1Bean.ResultBean,BaseViewHolder>{
    public MyColl1Adp() {
        super(R.layout.item_my_coll1);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyColl1Bean.ResultBean item) {
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.goods_name,item.getGoods_name());
        helper.setText(R.id.goods_price,"¥"+item.getMember_goods_price());

        // The id extra is the goods id followed by a space, and type is fixed to "0".
        helper.getView(R.id.layout_item_my_collect_goods).setOnClickListener(view ->
                mContext.startActivity(new Intent(mContext, GoodsDetailAct.class)
                        .putExtra("id", item.getGoods_id() + " ")
                        .putExtra("type", "0")
                )
        );
    }
}

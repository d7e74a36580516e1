/*
 * Shows product tiles with price, commission and image; tapping the image opens the product detail
 * screen.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.bean.GoodsListBean;
import com.bralatro.platform.utils.ShowImg;

public class DbZlMlAdp extends BaseQuickAdapter<GoodsListBean.ResultBean, BaseViewHolder> {
    public DbZlMlAdp() {
        super(R.layout.item_db_zl_ml);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.ResultBean item) {
        helper.setText(R.id.tv_price, "¥" + item.getShop_price());
        helper.setText(R.id.tv_vd, "赚" + item.getCommission());

        ShowImg.show(mContext, item.getImg(), (ImageView) helper.getView(R.id.img));

        // Only the image is clickable here. The detail screen gets type "0" and the goods id
        // turned into a String, so an id of 42 is sent as "42".
        helper.getView(R.id.img).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, GoodsDetailAct.class)
                .putExtra("type", "0").putExtra("id", item.getGoods_id() + "")));
    }
}

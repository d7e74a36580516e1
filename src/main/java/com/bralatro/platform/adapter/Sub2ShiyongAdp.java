/*
 * Binds each trial item to a row showing its value text and picture, and makes the row's button
 * open GoodsDetailShiYongAct for that item.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsDetailShiYongAct;
import com.bralatro.platform.bean.Sub2ShiyongBean;

public class Sub2ShiyongAdp extends BaseQuickAdapter<Sub2ShiyongBean.ResultBean, BaseViewHolder> {

    public Sub2ShiyongAdp() {
        super(R.layout.item_sub2_shiyong);
    }


    @Override
    protected void convert(BaseViewHolder helper, final Sub2ShiyongBean.ResultBean item) {
        // The shop price is wrapped in text meaning "worth ... yuan", so 99 is shown as 价值99元.
        helper.setText(R.id.pricc, "价值" + item.getShop_price() + "元");
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img));
        helper.getView(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is sent as a String extra named "id", made by appending it to an empty
                // string.
                mContext.startActivity(new Intent(mContext, GoodsDetailShiYongAct.class).putExtra("id", item.getId() + ""));
            }
        });
    }

}

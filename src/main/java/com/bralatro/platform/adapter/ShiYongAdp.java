/*
 * Binds trial-goods cards. The constructor's type stays fixed for the adapter's life and picks
 * which of two divider lines shows on every row. Each row loads the image and shows the title,
 * quantity, time, ¥ price and applicant count. The row's button opens GoodsDetailShiYongAct with
 * the item id as a string.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsDetailShiYongAct;
import com.bralatro.platform.bean.ShiYongBean;

public class ShiYongAdp extends BaseQuickAdapter<ShiYongBean.ResultBean, BaseViewHolder> {
    /**
     * 0 shows line2 and hides line1; any other value does the reverse.
     */
    private int type;

    public ShiYongAdp(int type) {
        super(R.layout.item_shi_yong);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShiYongBean.ResultBean item) {

        if (type==0){
            helper.setGone(R.id.line1,false)
            .setGone(R.id.line2,true);
        }else {
            helper.setGone(R.id.line1,true)
                    .setGone(R.id.line2,false);
        }

        ImageView imageView=helper.getView(R.id.img);
        Glide.with(mContext).load(item.getImg()).into(imageView);

        // The numbers are joined with "" so setText gets a CharSequence; BaseViewHolder.setText
        // with an int reads it as a string resource id.
        helper.setText(R.id.tv_name,item.getTitle())
                .setText(R.id.count,""+item.getNum())
                .setText(R.id.time,""+item.getTime())
                .setText(R.id.price,"¥"+item.getShop_price())
                .setText(R.id.tv_num,""+item.getCount()+"人已申请");

        helper.getView(R.id.btn).setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext,GoodsDetailShiYongAct.class)
            .putExtra("id",""+item.getId()));
        });
    }
}

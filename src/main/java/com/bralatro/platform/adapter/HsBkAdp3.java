/*
 * Fills the item_hsbk_tkcj2 coupon layout with the title and amount of a Coupon1Bean list entry
 * from a fan-enjoyment result.
 */
package com.bralatro.platform.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.FanEnjoymentBean;

public class HsBkAdp3 extends BaseQuickAdapter<FanEnjoymentBean.ResultBean.Coupon1Bean.ListBeanX, BaseViewHolder> {
    public HsBkAdp3() {
        super(R.layout.item_hsbk_tkcj2);
    }

    @Override
    protected void convert(BaseViewHolder helper, FanEnjoymentBean.ResultBean.Coupon1Bean.ListBeanX item) {
        TextView mj = helper.getView(R.id.mj);
        TextView price = helper.getView(R.id.price);

        mj.setText(item.getTitle());
        // Prefixing an empty string makes the amount text, whatever type the money field has.
        price.setText("" + item.getMoney());
    }
}

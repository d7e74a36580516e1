/*
 * Fills the item_hsbk_tkcj2 layout with a CouponBean list entry, putting the title in mj and the
 * amount in price.
 */
package com.bralatro.platform.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.FanEnjoymentBean;

public class HsBkAdp4 extends BaseQuickAdapter<FanEnjoymentBean.ResultBean.CouponBean.ListBean, BaseViewHolder> {
    public HsBkAdp4() {
        super(R.layout.item_hsbk_tkcj2);
    }

    @Override
    protected void convert(BaseViewHolder helper, FanEnjoymentBean.ResultBean.CouponBean.ListBean item) {
        TextView mj = helper.getView(R.id.mj);
        TextView price = helper.getView(R.id.price);

        mj.setText(item.getTitle());
        // Prefixing an empty string turns the money value into text before it is shown.
        price.setText("" + item.getMoney());
    }
}

/*
 * Fills each row of the item_ji_lu record layout with a growth-value entry's description, value
 * and creation time, copied straight from the bean with no formatting; the value goes into the
 * layout's tv_money slot.
 */
package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.GrowValueBean;

public class GrowValueDetailAdp extends BaseQuickAdapter<GrowValueBean.ResultBean, BaseViewHolder> {
    public GrowValueDetailAdp() {
        super(R.layout.item_ji_lu);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrowValueBean.ResultBean item) {
        helper.setText(R.id.tv_title, item.getInfo())
                .setText(R.id.tv_money, item.getGrowthvalue())
                .setText(R.id.tv_time, item.getCreate_time());
    }
}

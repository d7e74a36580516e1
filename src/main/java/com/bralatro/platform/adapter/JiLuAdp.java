/*
 * Binds record rows into item_ji_lu, showing a description, an amount and a date.
 */
package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.JiLuBean;

public class JiLuAdp extends BaseQuickAdapter<JiLuBean.ResultBean, BaseViewHolder> {

    public JiLuAdp() {
        super(R.layout.item_ji_lu);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiLuBean.ResultBean item) {
        // When getMoney() is null, the award value is shown instead, so entries that carry either
        // field share one layout.
        helper.setText(R.id.tv_title,item.getInfo())
                .setText(R.id.tv_money,item.getMoney()==null?item.getAward():item.getMoney())
                .setText(R.id.tv_time,item.getDate());
    }
}

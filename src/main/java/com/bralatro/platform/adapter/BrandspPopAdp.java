/*
 * Lists the tv1 text of each SelectBean in item_brandsp_pop rows. Click handling is left to
 * listeners the host attaches to the adapter.
 */
package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.SelectBean;

public class BrandspPopAdp extends BaseQuickAdapter<SelectBean, BaseViewHolder> {
    public BrandspPopAdp() {
        super(R.layout.item_brandsp_pop);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SelectBean item) {
        helper.setText(R.id.tv, item.getTv1());
    }
}

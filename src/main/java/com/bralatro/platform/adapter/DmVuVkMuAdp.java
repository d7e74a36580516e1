/*
 * Inflates item_dm_vu_vk_mu for each DmVuVkMuBean and binds no item data, so every row looks as
 * the layout defines it.
 */
package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.DmVuVkMuBean;

public class DmVuVkMuAdp extends BaseQuickAdapter<DmVuVkMuBean, BaseViewHolder> {
    public DmVuVkMuAdp() {
        super(R.layout.item_dm_vu_vk_mu);
    }

    @Override
    protected void convert(BaseViewHolder helper, DmVuVkMuBean item) {

    }
}

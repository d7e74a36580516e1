/*
 * Inner adapter used by SizeAdp rows. It inflates item_size_sub for each Clibean but binds no
 * data, so every row shows its layout unchanged.
 */
package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.SizeBean;

public class SizeSubAdp extends BaseQuickAdapter<SizeBean.Clibean, BaseViewHolder> {

    public SizeSubAdp() {
        super(R.layout.item_size_sub);
    }

    @Override
    protected void convert(BaseViewHolder helper, SizeBean.Clibean item) {

    }
}

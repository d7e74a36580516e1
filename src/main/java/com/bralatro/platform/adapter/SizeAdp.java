/*
 * Builds a nested list per SizeBean: each bind creates a SizeSubAdp, attaches it to the row's
 * inner RecyclerView and feeds it that item's Clibean list.
 */
package com.bralatro.platform.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.SizeBean;

public class SizeAdp extends BaseQuickAdapter<SizeBean, BaseViewHolder> {

    public SizeAdp() {
        super(R.layout.item_size);
    }

    @Override
    protected void convert(BaseViewHolder helper, SizeBean item) {
        // A new inner adapter per bind means a recycled row starts with only the current item's
        // sub-list.
        SizeSubAdp adp = new SizeSubAdp();
        ((RecyclerView) helper.getView(R.id.rv_sub)).setAdapter(adp);
        adp.setNewData(item.getCliBeanList());
    }
}

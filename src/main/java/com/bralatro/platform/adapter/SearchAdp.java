/*
 * Shows one search entry per SearchBean by putting its name into a single text view; no click
 * handling is set here.
 */
package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.SearchBean;

public class SearchAdp extends BaseQuickAdapter<SearchBean, BaseViewHolder> {

    public SearchAdp() {
        super(R.layout.item_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean item) {
        helper.setText(R.id.tv, item.getName());
    }
}

/*
 * Shows each string of the list as the text of one item_logout row. The adapter adds no other
 * state or click handling.
 */
package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;

public class LogoutAdp extends BaseQuickAdapter<String, BaseViewHolder> {
    public LogoutAdp() {
        super(R.layout.item_logout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item_logout,item);
    }
}

/*
 * Lists SelectBean text options, colouring the selected one red and all others black. Selection is
 * read from the bean on every bind and is never changed here.
 */
package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.SelectBean;

public class HotPopAdp extends BaseQuickAdapter<SelectBean, BaseViewHolder> {
    public HotPopAdp() {
        super(R.layout.item_hot_pop);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectBean item) {
        helper.setText(R.id.tv, item.getTv1());

        // The else branch resets the colour on recycled rows that last showed a selected option.
        if (item.isSelect()){
            helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.red));
        }else {
            helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.black));
        }
    }
}

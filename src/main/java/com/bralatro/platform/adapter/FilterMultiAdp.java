/*
 * Maps item types 1, 2 and 3 to three filter layouts, and convert binds no data for any of them.
 * Each row shows its layout as inflated, so the list given to the constructor only decides how
 * many rows appear and which layout each uses.
 */
package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.library.utlis.MultipleItem;
import com.bralatro.platform.R;

import java.util.List;

public class FilterMultiAdp extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public FilterMultiAdp(List<MultipleItem> datas) {
        super(datas);
        addItemType(1, R.layout.item_filter_fra1);
        addItemType(2, R.layout.item_filter_fra2);
        addItemType(3, R.layout.item_filter_fra3);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()){
            case 1:

                break;
            case 2:

               break;
            case 3:

                break;
        }
    }
}

/*
 * Inflates item_main_fra_type3 for each MainFraType3Bean but binds no data, since convert is
 * empty, so rows show only the layout's own content.
 */
package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.MainFraType3Bean;

public class MainFraType3Adp extends BaseQuickAdapter<MainFraType3Bean, BaseViewHolder> {
    public MainFraType3Adp() {
        super(R.layout.item_main_fra_type3);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainFraType3Bean item) {

    }
}

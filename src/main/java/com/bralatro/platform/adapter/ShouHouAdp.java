package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;

/**
 * One choice per row in the after-sale bottom sheets (service, goods state, reason, carrier).
 */
public class ShouHouAdp extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShouHouAdp() {
        super(R.layout.item_shou_hou);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
    }
}

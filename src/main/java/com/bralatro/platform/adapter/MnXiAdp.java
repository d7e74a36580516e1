/*
 * Binds detail rows into the same item_ji_lu layout that JiLuAdp uses: description, money and
 * date. Unlike JiLuAdp, money is shown directly, with no fallback when it is null.
 */
package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.MnXiBean;

public class MnXiAdp extends BaseQuickAdapter<MnXiBean.ResultBean, BaseViewHolder> {

    public MnXiAdp() {
        super(R.layout.item_ji_lu);
    }

    @Override
    protected void convert(BaseViewHolder helper, MnXiBean.ResultBean item) {
        helper.setText(R.id.tv_title, item.getInfo())
                .setText(R.id.tv_money, item.getMoney())
                .setText(R.id.tv_time, item.getDate());
    }
}

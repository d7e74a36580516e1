/*
 * Lists per-date rows showing two amounts, each prefixed with a ¥ sign.
 */
package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.CurMonthBean;

public class CurMonthAdp extends BaseQuickAdapter<CurMonthBean.ResultBean, BaseViewHolder> {
    public CurMonthAdp() {
        super(R.layout.item_cur_month);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurMonthBean.ResultBean item) {
        // A null item sets no text, so the row keeps whatever its views already showed.
        if (item != null) {
            helper.setText(R.id.time, item.getDate());
            helper.setText(R.id.price1, "¥" + item.getAmount());
            helper.setText(R.id.price2, "¥" + item.getMoney());
        }
    }
}

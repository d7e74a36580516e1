/*
 * Binds HsBkBean2 coupons into the same item_hsbk_tkcj layout as HsBkAdp, setting condition,
 * amount and date, but with no count-badge logic.
 */
package com.bralatro.platform.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.HsBkBean2;

public class HsBkAdp2 extends BaseQuickAdapter<HsBkBean2.ResultBean.CouponlistBean, BaseViewHolder> {
    public HsBkAdp2() {
        super(R.layout.item_hsbk_tkcj);
    }

    @Override
    protected void convert(BaseViewHolder helper, HsBkBean2.ResultBean.CouponlistBean item) {
        TextView mj = helper.getView(R.id.mj);
        TextView price = helper.getView(R.id.price);
        TextView info = helper.getView(R.id.info);

        TextView num = helper.getView(R.id.num);//红包数量

        mj.setText(item.getCondition());
        // Concatenation turns the money and date values into strings, so setText always receives
        // text.
        price.setText("" + item.getMoney());
        info.setText("" + item.getDate());

    }
}

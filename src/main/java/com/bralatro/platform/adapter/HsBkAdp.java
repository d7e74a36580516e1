/*
 * Shows red-packet coupons with their condition, amount and date, plus a count badge that appears
 * only when the bean reports more than one coupon.
 */
package com.bralatro.platform.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.HsBkBean;

public class HsBkAdp extends BaseQuickAdapter<HsBkBean.ResultBean.RedBean.CouponlistBean, BaseViewHolder> {
    public HsBkAdp() {
        super(R.layout.item_hsbk_tkcj);
    }

    @Override
    protected void convert(BaseViewHolder helper, HsBkBean.ResultBean.RedBean.CouponlistBean item) {
        TextView mj = helper.getView(R.id.mj);
        TextView price = helper.getView(R.id.price);
        TextView info = helper.getView(R.id.info);

        TextView num = helper.getView(R.id.num);//红包数量

        mj.setText(item.getCondition());
        // Concatenating with an empty string turns money and date into text, so setText receives a
        // string whatever the field types are.
        price.setText("" + item.getMoney());
        info.setText("" + item.getDate());
        // The count is converted to an Integer on every bind. For example, 3 shows "3张", while 1
        // or 0 hides the badge.
        if (Integer.valueOf(item.getCoupon_num())>1){
            num.setText(item.getCoupon_num()+"张");
            num.setVisibility(View.VISIBLE);
        }else {
            num.setVisibility(View.GONE);
        }
    }
}

/*
 * Binds coupons from MyCupoonsBean into item_my_cupoons rows. Each row shows the spending
 * condition, amount, description, state text, date and title. The ticket backgrounds follow
 * status, and the check mark follows checked.
 */
package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.MyCupoonsBean;

public class AvailableCupoonsAdp extends BaseQuickAdapter<MyCupoonsBean.ResultBean, BaseViewHolder> {
    public AvailableCupoonsAdp() {
        super(R.layout.item_my_cupoons);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyCupoonsBean.ResultBean item) {

        // Wraps the condition value, e.g. condition 100 gives 满100可用.
        helper.setText(R.id.tv_condition, "满" + item.getCondition() + "可用");
        helper.setText(R.id.tv_money, item.getMoney());
        helper.setText(R.id.des, item.getDesc());
        // tv_type is hidden, while tv_is_manzu and tv_quan are shown on every row.
        helper.setGone(R.id.tv_type, false);
        helper.setGone(R.id.tv_is_manzu, true);
        helper.setGone(R.id.tv_quan, true);
        helper.setText(R.id.tv_is_manzu, item.getState_info());
        helper.setText(R.id.time, item.getDate());
        helper.setText(R.id.tv_title, item.getName());


        // Status 0 uses the _sel ticket halves, and any other status uses the _nor ones.
        if (item.getStatus() == 0) {
            helper.setBackgroundRes(R.id.lly_left, R.mipmap.quan_left_sel);
            helper.setBackgroundRes(R.id.lly_right, R.mipmap.quan_right_sel);
        } else {
            helper.setBackgroundRes(R.id.lly_left, R.mipmap.quan_left_nor);
            helper.setBackgroundRes(R.id.lly_right, R.mipmap.quan_right_nor);
        }

        // A checked value of 1 shows check_sel_red, and any other value shows check_nor_red. No
        // click handler is set here, so the host must change checked and refresh to move the mark.
        if (item.getChecked() == 1) {
            helper.setImageResource(R.id.iv_qrxr, R.mipmap.check_sel_red);
        } else {
            helper.setImageResource(R.id.iv_qrxr, R.mipmap.check_nor_red);
        }
    }
}

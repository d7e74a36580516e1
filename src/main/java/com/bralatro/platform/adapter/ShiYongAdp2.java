/*
 * Binds rows of trial applications using two constructor flags. type picks the divider line the
 * same way ShiYongAdp does, and type2 equal to 0 fills and shows the trial-time block. Each row
 * shows the name, application time, spec, ¥ price and applicant count. The button shows a
 * limited-quantity label on a grey background and gets no click handler here.
 */
package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.ShiYongBean;

public class ShiYongAdp2 extends BaseQuickAdapter<ShiYongBean.ResultBean, BaseViewHolder> {
    private int type;
    /**
     * Only 0 has an effect; other values leave the trial-time views untouched in convert.
     */
    private int type2;

    public ShiYongAdp2(int type, int type2) {
        super(R.layout.item_shi_yong2);
        this.type = type;
        this.type2 = type2;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShiYongBean.ResultBean item) {

        if (type == 0) {
            helper.setGone(R.id.line1, false)
                    .setGone(R.id.line2, true);
        } else {
            helper.setGone(R.id.line1, true)
                    .setGone(R.id.line2, false);
        }

        // For 0 the trial time is filled and its container lly_gbu is shown; other values change
        // neither view.
        if (type2 == 0) {
            helper.setText(R.id.gsbu_time, "" + item.getOntrialTime())
                    .setGone(R.id.lly_gbu, true);
        }

        helper.setText(R.id.tv_name, item.getGoods_name())
                .setText(R.id.date, "申请时间：" + item.getCreateTime())
                .setText(R.id.gvge, "" + item.getKey_name())
                .setText(R.id.price, "¥" + item.getPrice())
                .setText(R.id.btn, "限量" + item.getNum() + "份")
                .setBackgroundRes(R.id.btn, R.drawable.rad2_grey)
                .setText(R.id.tv_num, "" + item.getCount() + "人已申请");


    }
}

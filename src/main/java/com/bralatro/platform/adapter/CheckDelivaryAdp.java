/*
 * Draws one step of a delivery-tracking timeline from a LogisticsBean. The sel flag switches the
 * marker views and the top connector's opacity, and needLine shows or removes the line and bottom
 * connector. The text is the date and time, followed by the step's description.
 */
package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.CheckDelivaryBean;

public class CheckDelivaryAdp extends BaseQuickAdapter<CheckDelivaryBean.ResultBean.LogisticsBean, BaseViewHolder> {
    public CheckDelivaryAdp() {
        super(R.layout.item_check_delivary);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckDelivaryBean.ResultBean.LogisticsBean item) {
        if (item.isSel()) {
            helper.setGone(R.id.lly_not, false)
                    .setGone(R.id.ivs, true);
            // Alpha 0 makes the top connector invisible while it still takes up its space.
            helper.getView(R.id.topview).setAlpha(0);
        } else {
            helper.setGone(R.id.lly_not, true)
                    .setGone(R.id.ivs, false);
            helper.getView(R.id.topview).setAlpha(1);
        }

        if (item.isNeedLine()) {
            helper.setGone(R.id.li, true)
                    .setGone(R.id.bottomview, true);
        } else {
            helper.setGone(R.id.li, false)
                    .setGone(R.id.bottomview, false);
        }


        helper.setText(R.id.time, item.getDate() + " " + item.getTime())
                .setText(R.id.conte, item.getContext());
    }
}

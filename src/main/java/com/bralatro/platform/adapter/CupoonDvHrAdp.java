/*
 * Renders exchange-coupon tiles whose colours follow each item's selection flag. The suffix on the
 * cost line is chosen once per adapter by the constructor flag.
 */
package com.bralatro.platform.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.CupoonDvHrBean;

public class CupoonDvHrAdp extends BaseQuickAdapter<CupoonDvHrBean.ResultBean, BaseViewHolder> {

    /**
     * Fixed at construction; it picks which of the two suffixes the tv5 line gets on every row.
     */
    private boolean isBeike = false;

    public CupoonDvHrAdp(boolean isBeike) {
        super(R.layout.item_cupoon_dv_hr);
        this.isBeike = isBeike;
    }

    @Override
    protected void convert(BaseViewHolder helper, CupoonDvHrBean.ResultBean item) {
        // Both branches set the background and all five text colours, so a recycled row never
        // keeps the styling of the other state.
        if (item.isSel()) {
            helper.setBackgroundRes(R.id.lly_bg, R.drawable.rad4_red)
                    .setTextColor(R.id.tv1, mContext.getResources().getColor(R.color.white))
                    .setTextColor(R.id.tv2, mContext.getResources().getColor(R.color.white))
                    .setTextColor(R.id.tv3, mContext.getResources().getColor(R.color.white))
                    .setTextColor(R.id.tv4, mContext.getResources().getColor(R.color.white))
                    .setTextColor(R.id.tv5, Color.parseColor("#99ffffff"));
        } else {
            helper.setBackgroundRes(R.id.lly_bg, R.drawable.rad4_grey)
                    .setTextColor(R.id.tv1, mContext.getResources().getColor(R.color.red))
                    .setTextColor(R.id.tv2, mContext.getResources().getColor(R.color.red))
                    .setTextColor(R.id.tv3, mContext.getResources().getColor(R.color.black))
                    .setTextColor(R.id.tv4, mContext.getResources().getColor(R.color.black))
                    .setTextColor(R.id.tv5, Color.parseColor("#999999"));
        }
        // String concatenation turns the amount into text, so setText receives a String.
        helper.setText(R.id.tv2, item.getMoney() + "");
        helper.setText(R.id.tv3, item.getTitle());
        helper.setText(R.id.tv4, item.getTitles());
        // tv5 shows the award amount followed by the suffix that isBeike selects; for example, an
        // award of 50 is followed directly by the suffix text.
        if (!isBeike) {
            helper.setText(R.id.tv5, item.getAward() + "奖励金兑换");
        } else {
            helper.setText(R.id.tv5, item.getAward() + "贝壳币兑换");
        }
    }
}

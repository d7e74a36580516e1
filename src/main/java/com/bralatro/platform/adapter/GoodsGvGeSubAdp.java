/*
 * Renders one option chip of a spec group. It shows the option text and switches colour and
 * background by the bean's selected flag; GoodsGvgeAdp changes that flag and redraws the list.
 */
package com.bralatro.platform.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.GoodsDetailBean;

public class GoodsGvGeSubAdp extends BaseQuickAdapter<GoodsDetailBean.ResultBean.FilterSpecBean.SonBean, BaseViewHolder> {
    /**
     * Binds layout item_goods_gv_ge_sub, and R.id.tv is the only view this adapter touches.
     */
    public GoodsGvGeSubAdp() {
        super(R.layout.item_goods_gv_ge_sub);


    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.ResultBean.FilterSpecBean.SonBean item) {
        helper.setText(R.id.tv, item.getItem());
        // Both branches set text colour and background, so a recycled view never keeps the style
        // of the option it showed before.
        if (item.isSel()) {
            helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.red));
            helper.setBackgroundRes(R.id.tv, R.drawable.stroke1_red_andhalf);
        } else {
            helper.setTextColor(R.id.tv, Color.parseColor("#666666"));
            helper.setBackgroundRes(R.id.tv, R.drawable.rad2_grey3);

        }
    }
}

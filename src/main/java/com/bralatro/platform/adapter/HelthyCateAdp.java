/*
 * Renders category option chips from GoodsGvGeSubBean results in a match-width layout, with the
 * same selected and unselected styling as the goods spec chips. It only reads sel and never
 * changes it.
 */
package com.bralatro.platform.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.GoodsGvGeSubBean;

public class HelthyCateAdp extends BaseQuickAdapter<GoodsGvGeSubBean.ResultBean, BaseViewHolder> {
    public HelthyCateAdp() {
        super(R.layout.item_goods_gv_ge_sub_match);


    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsGvGeSubBean.ResultBean item) {
        TextView tv = helper.getView(R.id.tv);

        tv.setText(item.getName());
        // Both branches set colour and background, so recycled views don't keep the style of an
        // earlier selection.
        if (item.isSel()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.red));
            tv.setBackgroundResource( R.drawable.stroke1_red_andhalf);
        } else {
            tv.setTextColor(Color.parseColor("#666666"));
            tv.setBackgroundResource(R.drawable.rad2_grey3);

        }
    }
}

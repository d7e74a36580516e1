/*
 * Renders each top-up option as a tile whose border drawable and text colour follow its selected
 * flag. convert never changes that flag, so code that toggles isSel must refresh the list before
 * the tile's look changes.
 */
package com.bralatro.platform.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.TopUpBean;

public class TopUpAdp extends BaseQuickAdapter<TopUpBean, BaseViewHolder> {

    public TopUpAdp() {
        super(R.layout.item_top_up);
    }


    @Override
    protected void convert(BaseViewHolder helper, TopUpBean item) {
        if (item.isSel()) {
            // A selected tile gets the red border and dark text; an unselected one gets the grey
            // border and light grey text.
            helper.setBackgroundRes(R.id.item, R.drawable.stro2_red);
            helper.setTextColor(R.id.tv1, Color.parseColor("#333333"));
        } else {
            helper.setBackgroundRes(R.id.item, R.drawable.stro2_greycccc);
            helper.setTextColor(R.id.tv1, Color.parseColor("#ff999999"));
        }
        // tv1 shows the face value and tv2 the selling price, so 100 and 98 are shown as 100元 and
        // 售价98元.
        helper.setText(R.id.tv1, item.getTv1() + "元");
        helper.setText(R.id.tv2, "售价" + item.getTv2() + "元");
    }


}

/*
 * Renders a left-side list of size entries from each bean's isSel flag: the selected entry shows
 * its line view on white, and the others hide it on grey.
 */
package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.DrMa2Bean;

public class DrMaLeftAdp extends BaseQuickAdapter<DrMa2Bean.ResultBean.SizeBean, BaseViewHolder> {
    public DrMaLeftAdp() {
        super(R.layout.item_class_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrMa2Bean.ResultBean.SizeBean item) {
        // Both branches set the line visibility and the background, so recycled rows never carry
        // over a previous selection look.
        if (item.isSel()) {
            helper.setGone(R.id.line, true);
            helper.setBackgroundRes(R.id.item, R.color.white);
        } else {
            helper.setGone(R.id.line, false);
            helper.setBackgroundRes(R.id.item, R.color.lineGrey2);
        }
        helper.setText(R.id.tv, item.getName());

    }
}

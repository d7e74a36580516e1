/*
 * Renders the left category column. The selected entry shows its indicator line on a white
 * background, and the rest hide the line on a grey background.
 */
package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.ClassificationBean;

public class ClassLeftAdp extends BaseQuickAdapter<ClassificationBean.ResultBean, BaseViewHolder> {
    public ClassLeftAdp() {
        super(R.layout.item_class_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassificationBean.ResultBean item) {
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

/*
 * Renders one brand cell with its name and a logo loaded through ShowImg. The cell is outlined red
 * when selected and grey otherwise.
 */
package com.bralatro.platform.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.DrMa2Bean;
import com.bralatro.platform.utils.ShowImg;

public class BrandsFra2Adp extends BaseQuickAdapter<DrMa2Bean.ResultBean.BrandlistBean.BrandBean, BaseViewHolder> {
    public BrandsFra2Adp() {
        super(R.layout.item_brands_fra2);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DrMa2Bean.ResultBean.BrandlistBean.BrandBean item) {
        helper.setText(R.id.tv, item.getName());
        ShowImg.show(mContext, item.getLogo(), (ImageView) helper.getView(R.id.img));
        // isSel is toggled by BrandsFraAdp's click listener, which then refreshes this adapter.
        // Both branches set the background, so a recycled cell never keeps an old outline.
        if (item.isSel()) {
            helper.setBackgroundRes(R.id.lly_item, R.drawable.stroke1_red);
        } else {
            helper.setBackgroundRes(R.id.lly_item, R.drawable.stroke1_grey);
        }
    }
}

/*
 * Binds each coupon row: the threshold wrapped as 满…可用, the amount, the scope, a start–end
 * validity range and the title, then picks background images from the status.
 */
package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.MyCupoonsBean;

public class MyCupoonsAdp extends BaseQuickAdapter<MyCupoonsBean.ResultBean,BaseViewHolder>{
    public MyCupoonsAdp() {
        super(R.layout.item_my_cupoons);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCupoonsBean.ResultBean item) {
        helper.setText(R.id.tv_condition,"满"+item.getCondition()+"可用")
                .setText(R.id.tv_money,item.getMoney())
                .setText(R.id.tv_type,item.getUse_scope())
                .setText(R.id.time,item.getUsestarttime()+"-"+item.getUseendtime())
                .setText(R.id.tv_title,item.getTitle());
        // Status 0 selects the _sel images for both halves; any other status, including unknown
        // values, gets the _nor images.
        if (item.getStatus() == 0) {
            helper.setBackgroundRes(R.id.lly_left,R.mipmap.quan_left_sel);
            helper.setBackgroundRes(R.id.lly_right,R.mipmap.quan_right_sel);
        } else {
            helper.setBackgroundRes(R.id.lly_left,R.mipmap.quan_left_nor);
            helper.setBackgroundRes(R.id.lly_right,R.mipmap.quan_right_nor);
        }
    }
}

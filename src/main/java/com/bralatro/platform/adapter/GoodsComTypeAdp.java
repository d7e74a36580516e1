/*
 * Renders LableBean results as labels joining the title with the count in parentheses, so title A
 * with num 12 reads A(12), and styles each label by its selection flag.
 */
package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.LableBean;

public class GoodsComTypeAdp extends BaseQuickAdapter<LableBean.ResultBean,BaseViewHolder>{
    public GoodsComTypeAdp() {
        super(R.layout.item_goods_com_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, LableBean.ResultBean item) {
        helper.setText(R.id.tv,item.getTitle()+"("+item.getNum()+")");
        // Both branches set background and text colour so a recycled row never keeps the previous
        // state: selected gets rad2_red_half with red text, unselected gets rad2_red with white
        // text.
        if(item.isSel()){
            helper.setBackgroundRes(R.id.tv,R.drawable.rad2_red_half)
                    .setTextColor(R.id.tv,mContext.getResources().getColor(R.color.red));
        }else {
            helper.setBackgroundRes(R.id.tv,R.drawable.rad2_red)
                    .setTextColor(R.id.tv,mContext.getResources().getColor(R.color.white));
        }
    }
}

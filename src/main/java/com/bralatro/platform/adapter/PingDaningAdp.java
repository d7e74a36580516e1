/*
 * Binds each open group-buy entry with the starter's avatar, nickname, title and remaining time.
 * It registers the join button as a child click, which is delivered through the adapter's
 * item-child click listener.
 */
package com.bralatro.platform.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.GoodsDetailBean;
import com.bralatro.platform.utils.ShowImg;
import com.bralatro.platform.utils.TimeUtils;

public class PingDaningAdp extends BaseQuickAdapter<GoodsDetailBean.ResultBean.GroupBean.GrouplistBean,BaseViewHolder>{

    public PingDaningAdp() {
        super(R.layout.item_ping_daning);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.ResultBean.GroupBean.GrouplistBean item) {

        // Appending 000 scales the entry time by 1000 so it can be compared with
        // currentTimeMillis, so 1234 becomes 1234000; a non-numeric value makes parseLong throw
        // NumberFormatException.
        String dateDiff2 = TimeUtils.dateDiff2(System.currentTimeMillis(), Long.parseLong(item.getDatetimeX() + "000"));
        ShowImg.show(mContext, item.getHeadimg(), (ImageView) helper.getView(R.id.tr_iv1));
        helper.setText(R.id.tr_nic1, item.getNickname());
        helper.setText(R.id.tr_ia1, item.getTitleX());
        helper.setText(R.id.tr_remain1, "剩余" + dateDiff2);
        helper.addOnClickListener(R.id.tr_go1);
    }


}

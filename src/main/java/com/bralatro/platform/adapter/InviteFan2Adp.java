/*
 * Binds ranked shop entries into item_invite_fan2 rows. Each row shows a rank number, the shop
 * title, an invite count and the shop picture, loaded through ShowImg.
 */
package com.bralatro.platform.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.InviteFan2Bean;
import com.bralatro.platform.utils.ShowImg;

public class InviteFan2Adp extends BaseQuickAdapter<InviteFan2Bean.ResultBean, BaseViewHolder> {
    public InviteFan2Adp() {
        super(R.layout.item_invite_fan2);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteFan2Bean.ResultBean item) {
        // The shown rank is the layout position plus 3, so the first row reads 3 and the second
        // reads 4.
        helper.setText(R.id.tv_number, (helper.getLayoutPosition() + 3) + "");
        helper.setText(R.id.tv_nick, item.getShop_title());
        helper.setText(R.id.tv_invite_num, "邀请" + item.getFans_num() + "个专属粉丝");
        ShowImg.show(mContext, item.getPict_url(), (ImageView) helper.getView(R.id.img));
    }
}

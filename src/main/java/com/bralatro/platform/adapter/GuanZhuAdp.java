/*
 * Lists users with avatar, nickname, profile text and a follow button whose look comes from
 * follow_state. The button is registered as a child click, so the host handles the follow action.
 * The look is recomputed on every bind, so a change to follow_state shows only after the row is
 * rebound.
 */
package com.bralatro.platform.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.GuanZhuBean;

public class GuanZhuAdp extends BaseQuickAdapter<GuanZhuBean.ResultBean, BaseViewHolder> {
    public GuanZhuAdp() {
        super(R.layout.item_guan_zhu);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuanZhuBean.ResultBean item) {
        // Only 0 counts as not followed and shows the red "+关注" button; any other value, such as
        // 1, shows the grey "已关注" outline style.
        if (item.getFollow_state() == 0) {
            helper.setBackgroundRes(R.id.tv_btn, R.drawable.rad2_red)
            .setText(R.id.tv_btn, "+关注")
                    .setTextColor(R.id.tv_btn,mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tv_btn, R.drawable.stroke2_gre)
                    .setText(R.id.tv_btn, "已关注").setTextColor(R.id.tv_btn, Color.parseColor("#ff999999"));
        }
        Glide.with(mContext).load(item.getHeadimg()).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_content, item.getPersonal_profile());
      // Button taps reach the host's child-click listener together with the row position.
      helper.addOnClickListener(R.id.tv_btn);
    }
}

/*
 * Fills friend-list rows with a follow button styled from follow_state, a Glide-loaded avatar, the
 * nickname and the profile text. The button is a child-click view, so the hosting screen handles
 * the tap and can rebind the row with a new state.
 */
package com.bralatro.platform.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.MyFriendsListBean;

public class SocialMyFriendsAdapter extends BaseQuickAdapter<MyFriendsListBean.ResultBean, BaseViewHolder> {

    public SocialMyFriendsAdapter() {
        super(R.layout.item_guan_zhu);
    }

    /**
     * Any follow_state other than 0 or 1 takes the mutual-follow style, e.g. 2 or 5. Each branch
     * sets background, text and colour, so a recycled button does not keep an old style.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyFriendsListBean.ResultBean item) {
        //0：没有关注 1:已单方关注 2：相互关注
        if (item.getFollow_state() == 0) {
            //没有关注
            helper.setBackgroundRes(R.id.tv_btn, R.drawable.rad2_red)
                    .setText(R.id.tv_btn, "+关注")
                    .setTextColor(R.id.tv_btn, mContext.getResources().getColor(R.color.white));
        } else if (item.getFollow_state() == 1) {
            //已单方关注
            helper.setBackgroundRes(R.id.tv_btn, R.drawable.stroke2_gre)
                    .setText(R.id.tv_btn, "已关注")
                    .setTextColor(R.id.tv_btn, Color.parseColor("#ff999999"));
        } else {
            //相互关注
            helper.setBackgroundRes(R.id.tv_btn, R.drawable.stroke2_gre)
                    .setText(R.id.tv_btn, "相互关注")
                    .setTextColor(R.id.tv_btn, Color.parseColor("#ff999999"));
        }

        //头像
        ImageView img=helper.getView(R.id.img);
        // Glide loads the avatar into the view each time it is bound, so the image matches the
        // current item's headimg.
        Glide.with(mContext).load(item.getHeadimg()).into(img);


        //昵称 内容
        helper.setText(R.id.tv_name, item.getNickname()).
                setText(R.id.tv_content, item.getPersonal_profile());

        // The tap is only passed on here; changing follow_state and restyling are left to the
        // listener and the next bind.
        helper.addOnClickListener(R.id.tv_btn);
    }

}

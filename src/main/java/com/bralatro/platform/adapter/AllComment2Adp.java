/*
 * Binds a post's comments from TieziDetailBean into item_all_comment_adp rows. Each row shows an
 * avatar loaded by Glide, the nickname, content and time, and a like count whose color and icon
 * follow the current user's like flag.
 */
package com.bralatro.platform.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.TieziDetailBean;

public class AllComment2Adp extends BaseQuickAdapter<TieziDetailBean.ResultBean.CommentBean, BaseViewHolder> {
    public AllComment2Adp() {
        super(R.layout.item_all_comment_adp);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TieziDetailBean.ResultBean.CommentBean item) {
        Glide.with(mContext).load(item.getHeadimg()).into((ImageView) helper.getView(R.id.iv_head_img));
        // Appending "" turns content and add time into strings, so a null value shows as the text
        // "null".
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_content, item.getContent() + "")
                .setText(R.id.tv_fabu_time, item.getAddtime() + "");
        // A userpraise of 0 means not liked, shown as a grey count with like_nor1. Any other value
        // gives the red count with like_sel1. Each branch sets color, text and icon, so a recycled
        // row keeps no stale state.
        if (item.getUserpraise() == 0) {
            helper.setTextColor(R.id.tv_zj_count, Color.parseColor("#ff999999"));
            helper.setText(R.id.tv_zj_count, item.getPraise_num() + "");
            helper.setImageResource(R.id.iv_zj, R.mipmap.like_nor1);
        } else {
            helper.setTextColor(R.id.tv_zj_count, mContext.getResources().getColor(R.color.red));
            helper.setText(R.id.tv_zj_count, item.getPraise_num() + "");
            helper.setImageResource(R.id.iv_zj, R.mipmap.like_sel1);
        }
        // Taps on the lly_zj like area are passed to the host through the item-child click
        // listener.
        helper.addOnClickListener(R.id.lly_zj);
    }
}

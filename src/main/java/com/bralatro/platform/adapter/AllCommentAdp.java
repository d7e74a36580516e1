/*
 * Binds the full comment list from AllCommentBean into the same row layout used by AllComment2Adp.
 * Each row shows avatar, nickname, content, reply date and like count.
 */
package com.bralatro.platform.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.AllCommentBean;

public class AllCommentAdp extends BaseQuickAdapter<AllCommentBean.ResultBean, BaseViewHolder> {
    public AllCommentAdp() {
        super(R.layout.item_all_comment_adp);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AllCommentBean.ResultBean item) {
        Glide.with(mContext).load(item.getHeadimg()).into((ImageView) helper.getView(R.id.iv_head_img));
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_fabu_time, item.getReply_date());
        // The count is set before the branch because it does not depend on the like state.
        helper.setText(R.id.tv_zj_count, item.getPraise_num()+"");
        // Only praise == 1 counts as liked, giving red text and like_sel1. Every other value, 0
        // included, gives cancel_gray text and like_nor1.
        if (item.getPraise() == 1) {
            helper.setImageResource(R.id.iv_zj, R.mipmap.like_sel1);
            helper.setTextColor(R.id.tv_zj_count, mContext.getResources().getColor(R.color.red));
        } else {
            helper.setImageResource(R.id.iv_zj, R.mipmap.like_nor1);
            helper.setTextColor(R.id.tv_zj_count, mContext.getResources().getColor(R.color.cancel_gray));
        }
        // Both the like area and the whole row (R.id.item) are child clicks, so the host tells
        // them apart by view id.
        helper.addOnClickListener(R.id.lly_zj, R.id.item);
    }
}

/*
 * Binds live lesson articles into item_live_lesson rows with the same text fields as the personal
 * lesson list. It also loads a news picture and the author avatar through Glide into separate
 * image views. Tapping the row opens CommonWebAct with the title and URL.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.base.CommonWebAct;
import com.bralatro.platform.bean.CommerceSchoolBean;

public class LiveLessonAdp extends BaseQuickAdapter<CommerceSchoolBean.ResultBean, BaseViewHolder> {

    public LiveLessonAdp() {
        super(R.layout.item_live_lesson);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommerceSchoolBean.ResultBean item) {
        // getAuthor() supplies the name, the position and the avatar, so every item needs a
        // non-null author.
        helper
                .setText(R.id.tv_title, item.getNews_title())
                .setText(R.id.name, item.getAuthor().getName())
                .setText(R.id.tv_name_type, item.getAuthor().getZhiwei())
                .setText(R.id.tv_lesson_read_count, item.getNumber())
                .setText(R.id.tv_lesson_praise_count, item.getFavorite_num())
                .setText(R.id.tv_lesson_comment_count, item.getComment_num());
        Glide.with(mContext).load(item.getNews_pic()).into((ImageView) helper.getView(R.id.img_item_live_lesson_news));
        Glide.with(mContext).load(item.getAuthor().getHeadimg()).into((ImageView) helper.getView(R.id.img));
        helper.getView(R.id.item).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, CommonWebAct.class).putExtra("title", item.getNews_title()).putExtra("url", item.getUrl())));
    }
}

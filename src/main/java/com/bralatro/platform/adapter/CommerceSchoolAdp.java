/*
 * Binds article rows: category, title, date, author name, author position and avatar, and up to
 * two hashtag labels. Tapping a row opens the article's address in the shared web screen, titled
 * with the article title.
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

public class CommerceSchoolAdp extends BaseQuickAdapter<CommerceSchoolBean.ResultBean, BaseViewHolder> {
    public CommerceSchoolAdp() {
        super(R.layout.item_commerce_school);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommerceSchoolBean.ResultBean item) {
        // Author fields are read through getAuthor() with no null check, so each item must carry
        // an author object.
        helper.setText(R.id.tv_class_type, item.getClass_title())
                .setText(R.id.tv_title, item.getNews_title())
                .setText(R.id.date, item.getDatetime())
                .setText(R.id.name, item.getAuthor().getName())
                .setText(R.id.tv_name_type, item.getAuthor().getZhiwei());
        Glide.with(mContext).load(item.getAuthor().getHeadimg()).into((ImageView) helper.getView(R.id.img));

        // The label count picks which tag views show; setGone(id, true) makes a view visible and
        // false removes it. With labels ["a","b","c"], the default branch shows "#a" and "#b" and
        // drops the third.
        switch (item.getLabel().size()) {
            case 0:
                helper.setGone(R.id.tv_bq, false)
                        .setGone(R.id.tv_bq2, false);
                break;
            case 1:
                helper.setGone(R.id.tv_bq, true)
                        .setGone(R.id.tv_bq2, false);
                helper.setText(R.id.tv_bq, "#" + item.getLabel().get(0));
                break;
            default:
                helper.setGone(R.id.tv_bq, true)
                        .setGone(R.id.tv_bq2, true);
                helper.setText(R.id.tv_bq, "#" + item.getLabel().get(0));
                helper.setText(R.id.tv_bq2, "#" + item.getLabel().get(1));
                break;
        }
        helper.getView(R.id.item).setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, CommonWebAct.class)
                    .putExtra("title", item.getNews_title()).putExtra("url", item.getUrl()));
        });

    }
}

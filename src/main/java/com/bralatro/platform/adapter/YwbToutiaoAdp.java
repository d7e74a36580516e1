/*
 * Binds each news item to a row and opens CommonWebAct when the row is tapped. The news title goes
 * in as "title" and the article address as "url".
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.base.CommonWebAct;
import com.bralatro.platform.bean.ToutiaoBean;

/**
 * 星河头条 rows: a large picture with title, summary and date. A tap opens the article.
 */
public class YwbToutiaoAdp extends BaseQuickAdapter<ToutiaoBean.ResultBean, BaseViewHolder> {
    public YwbToutiaoAdp() {
        super(R.layout.item_ywb_toutiao);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToutiaoBean.ResultBean item) {
        // Glide loads the news picture into the row's image view.
        Glide.with(mContext).load(item.getNews_pic()).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.tv_title, item.getNews_title())
                .setText(R.id.tv_info, item.getNews_info())
                .setText(R.id.date, item.getDate());
        // The listener is set again on every bind, so a recycled row opens the item it now shows.
        helper.getView(R.id.item).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, CommonWebAct.class)
                .putExtra("title", item.getNews_title())
                .putExtra("url", item.getUrl())));
    }
}

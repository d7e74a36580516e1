/*
 * Binds each news entry to a row with its picture, its title, and either its info text or its
 * date. Tapping the row opens CommonWebAct with the entry's title and URL. The needNum flag, fixed
 * at construction, also decides whether a learner count is shown.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.base.CommonWebAct;
import com.bralatro.platform.bean.ToutiaoBean;

public class ToutiaoAdp extends BaseQuickAdapter<ToutiaoBean.ResultBean, BaseViewHolder> {

    /**
     * When true, rows show news_info instead of the date, plus a visible count followed by 人已学
     * (people have studied). When false, the count view is removed.
     */
    private boolean needNum;

    public ToutiaoAdp(boolean needNum) {
        super(R.layout.item_toutiao);
        this.needNum = needNum;
    }


    @Override
    protected void convert(BaseViewHolder helper, final ToutiaoBean.ResultBean item) {
        Glide.with(mContext).load(item.getNews_pic()).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.tv_title, item.getNews_title());
        helper.setText(R.id.date, needNum ? item.getNews_info() : item.getDate());
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CommonWebAct receives the title and the page URL as the String extras "title"
                // and "url".
                mContext.startActivity(new Intent(mContext, CommonWebAct.class)
                        .putExtra("title",item.getNews_title())
                        .putExtra("url",item.getUrl()));
            }
        });
        // Visibility is set in both branches, so a recycled row never keeps an earlier count view
        // state.
        if (needNum) {
            helper.setGone(R.id.number, true).setText(R.id.number, item.getNumber() + "人已学");
        } else {
            helper.setGone(R.id.number,false);
        }

    }


}

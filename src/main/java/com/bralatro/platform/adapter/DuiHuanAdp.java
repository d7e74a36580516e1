/*
 * Binds each DvHrListBean.ResultBean into item_duihuan with a title, a second text, a button label
 * and a Glide-loaded image. It also puts a click handler on the whole row layout, which checks the
 * item's type only when the row is tapped.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.DuiHuanCupoonsAct;
import com.bralatro.platform.bean.DvHrListBean;

public class DuiHuanAdp extends BaseQuickAdapter<DvHrListBean.ResultBean, BaseViewHolder> {
    public DuiHuanAdp() {
        super(R.layout.item_duihuan);
    }

    @Override
    protected void convert(BaseViewHolder helper, DvHrListBean.ResultBean item) {
        helper.setText(R.id.tv_item_duihuan_title, item.getTitle())
                .setText(R.id.tv_item_duihuan_desc, item.getTitles())
                .setText(R.id.tv_item_duihuan_button, item.getButton());
        Glide.with(mContext).load(item.getImg())
                .into((ImageView) helper.getView(R.id.img_item_duihuan));
        helper.getView(R.id.layout_item_duihuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 1 and 2 start nothing from here; only entries with any other type open
                // DuiHuanCupoonsAct, and no extras are passed to it.
                if (item.getType() == 1 || item.getType() == 2) {

                } else {
                    mContext.startActivity(new Intent(mContext, DuiHuanCupoonsAct.class));
                }
            }
        });
    }
}

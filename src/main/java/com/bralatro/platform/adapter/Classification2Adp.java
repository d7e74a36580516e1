/*
 * Shows at most eight sub-categories in a grid. When the list reaches eight, the last cell becomes
 * a more tile in place of the eighth entry, while the other cells open GoodsListAct.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.library.utlis.DimensUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsListAct;
import com.bralatro.platform.bean.NaviBean;

public class Classification2Adp extends BaseQuickAdapter<NaviBean.ResultBean.SonBean, BaseViewHolder> {
    public Classification2Adp() {
        super(R.layout.item_classification2);
    }

    @Override
    public int getItemCount() {
        // With 12 entries this returns 8, and with 5 it returns 5; entries past the eighth are not
        // shown.
        return getData().size() <= 8 ? getData().size() : 8;
    }

    @Override
    protected void convert(BaseViewHolder helper, NaviBean.ResultBean.SonBean item) {
        // This is also true with exactly eight entries, so the eighth entry is then replaced by
        // the tile. The tile's image gets a fixed 33dp square and a local drawable.
        if (getItemCount() == 8 && helper.getLayoutPosition() == 7) {
            helper.setText(R.id.tv, "查看更多");
            ImageView img = helper.getView(R.id.img);
            img.setLayoutParams(new LinearLayout.LayoutParams(DimensUtils.dipToPx(mContext, 33), DimensUtils.dipToPx(mContext, 33)));
            Glide.with(mContext).load(R.drawable.btn_main_more).into(img);
        } else {
            helper.setText(R.id.tv, item.getName());
            Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.img));
            helper.getView(R.id.item).setOnClickListener(v -> mContext.startActivity(new Intent(mContext,
                    GoodsListAct.class).putExtra("id", item.getId() + "")));
        }
    }
}

/*
 * Binds each brand-sale entry to a row with its picture, logo, start date and title. It sizes the
 * brand block from the screen width and makes that block open StoreDetailAct with the brand id.
 * Taps on layout_today_hot2_collect go to the adapter's child-click listener.
 */
package com.bralatro.platform.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.library.utlis.DimensUtils;
import com.ralnoren.library.utlis.ScreenUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.StoreDetailAct;
import com.bralatro.platform.bean.TodayHot2Bean;

public class TodayHot2Adp extends BaseQuickAdapter<TodayHot2Bean.ResultBean, BaseViewHolder> {

    public TodayHot2Adp() {
        super(R.layout.item_today_hot2);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TodayHot2Bean.ResultBean item) {
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img));
        Glide.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.iv_logo));
        helper.setText(R.id.tv_start_time, item.getStart_date());
        helper.setText(R.id.tv_info, item.getTitle());
        View view = helper.getView(R.id.rl_brands);
        // The block width is the screen width minus 24dp. On a 1080px screen at density 3 that is
        // 1080 - 72 = 1008, and dividing by 2.52 gives a height of 400px. The cast requires
        // mContext to be an Activity.
        double w_wid = ScreenUtil.captureScreenweigth((Activity) mContext) - DimensUtils.dipToPx(mContext, 24);
        double div = w_wid / 2.52;
        // -1 is MATCH_PARENT for the width; the height is the value above, truncated to an int.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) div));
        helper.getView(R.id.rl_brands).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The brand id is sent as a String extra named "brand_id".
                mContext.startActivity(new Intent(mContext, StoreDetailAct.class).putExtra("brand_id",item.getBrand_id()+""));
            }
        });
        helper.addOnClickListener(R.id.layout_today_hot2_collect);
    }
}

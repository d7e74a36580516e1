/*
 * Binds each curated product in the horizontal strip used by TodayHotAdp type 4: picture,
 * commission, shop price and name. Tapping the picture opens GoodsDetailAct for the goods id with
 * type "0". Tapping the share icon posts a ShowShareDialogEvent carrying the item on the default
 * EventBus, so any subscriber on that bus can act on it. MainActivity.isStoreer decides whether
 * the commission label and the bottom bar are shown.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.activity.event.ShowShareDialogEvent;
import com.bralatro.platform.bean.OptimumSelectionBean;

import org.greenrobot.eventbus.EventBus;

public class TodayHotSubRvAdp extends BaseQuickAdapter<OptimumSelectionBean.ResultBean.ListBean, BaseViewHolder> {

    public TodayHotSubRvAdp() {
        super(R.layout.item_today_hot_sub_rv);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OptimumSelectionBean.ResultBean.ListBean item) {
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.tv_vr_price, "¥" + item.getCommission())
                .setText(R.id.tv_price, "¥" + item.getShop_price())
                .setText(R.id.goods_name, item.getGoods_name());
        // iv_pn is hidden on every bind in this adapter.
        helper.setGone(R.id.iv_pn,false);
        helper.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("id",""+item.getGoods_id()).putExtra("type","0"));
            }
        });

        helper.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter shows no dialog itself; only a subscriber registered on the default
                // bus reacts to this event.
                EventBus.getDefault().post(new ShowShareDialogEvent(item));
            }
        });

        // Both views are set in either branch, so a recycled row never keeps the state of the flag
        // from an earlier bind.
        if(MainActivity.isStoreer){
            helper.setGone(R.id.tv_vr, true);
            helper.setGone(R.id.layout_item_hot_bottom, true);
        }else{
            helper.setGone(R.id.tv_vr, false);
            helper.setGone(R.id.layout_item_hot_bottom, false);
        }
    }
}

/*
 * Fills item_today_hot rows with goods: the picture, a percent value, the count already taken, the
 * name and a progress bar of taken count against stock. The static MainActivity.isStoreer flag,
 * read on every bind, picks which price views show and what they hold. Tapping the picture opens
 * GoodsDetailAct with the goods id as a string and type "0". The buy button's click goes to the
 * adapter's child-click listener.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.bean.InviteFans1Bean;

public class InviteFans1Adp extends BaseQuickAdapter<InviteFans1Bean.ResultBean, BaseViewHolder> {
    public InviteFans1Adp() {
        super(R.layout.item_today_hot);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteFans1Bean.ResultBean item) {
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.tv_percent, item.getRatio() + "%");
        helper.setText(R.id.tv_yiqd, "已抢" + item.getGoodsNum() + "件");
        helper.setText(R.id.goods_name, item.getGoods_name());

        // In this adapter library, setGone(id, true) shows a view and false hides it. Store owners
        // see the shop price and the commission in tv_vr_price, while other users see only the
        // shop price there.
        if (MainActivity.isStoreer) {
            helper.setGone(R.id.tv_price, true);
            helper.setGone(R.id.tv_vr, true);
            helper.setText(R.id.tv_price, "¥" + item.getShop_price());
            helper.setText(R.id.tv_vr_price, "¥" + item.getCommission());
        } else {
            helper.setGone(R.id.tv_price, false);
            helper.setGone(R.id.tv_vr, false);
            helper.setText(R.id.tv_vr_price, "¥" + item.getShop_price());
        }
        ProgressBar bar = helper.getView(R.id.progressBar);
        // The max is set before the progress so the bar scales to stock. For example, store_count
        // 200 and goodsNum 50 fill a quarter of it.
        bar.setMax(item.getStore_count());
        bar.setProgress(item.getGoodsNum());
        helper.setText(R.id.tv_buy_now, "立即分享");
        helper.getView(R.id.img).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("id", item.getGoods_id() + "").putExtra("type", "0")));
        helper.addOnClickListener(R.id.tv_buy_now);
    }
}

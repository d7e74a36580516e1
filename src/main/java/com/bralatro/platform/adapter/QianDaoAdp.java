/*
 * Binds purchased-goods rows with image, name and ¥ price, then switches the commission, share and
 * buy controls on the static MainActivity.isStoreer flag, which is read again on every bind.
 * Tapping the image opens GoodsDetailAct with the goods id as a string and type "0". The share and
 * buy buttons are registered as child-click views for the host's listener, but for non-storeer
 * users the buy button gets its own listener that opens the same detail screen.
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
import com.bralatro.platform.bean.GoodsBuyedBean;

public class QianDaoAdp extends BaseQuickAdapter<GoodsBuyedBean.ResultBean, BaseViewHolder> {

    public QianDaoAdp() {
        super(R.layout.item_qiam_dao);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBuyedBean.ResultBean item) {
        ImageView imageView = helper.getView(R.id.img);
        Glide.with(mContext).load(item.getImg()).into(imageView);
        helper.setText(R.id.goods_name, item.getGoods_name())
                .setText(R.id.goods_price, "¥" + item.getShop_price());
        // The id is turned into a String with "" +, so the detail screen receives it as a string
        // extra.
        helper.getView(R.id.img).setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, GoodsDetailAct.class)
                    .putExtra("id", "" + item.getGoods_id())
                    .putExtra("type", "0")

            );
        });
        helper.addOnClickListener(R.id.tv_qiandao_share);
        helper.addOnClickListener(R.id.tv_buy_now);
        // Storeer mode shows the commission price and its label and the share button, and hides
        // the buy button.
        if (MainActivity.isStoreer) {
            helper.setGone(R.id.tv_vr_price, true)
                    .setGone(R.id.tv_vr, true)
                    .setGone(R.id.tv_buy_now, false)
                    .setGone(R.id.tv_qiandao_share, true)
                    .setText(R.id.tv_vr_price, "¥" + item.getCommission());
        } else {
            // INVISIBLE keeps the commission views' space in the layout, so the other views keep
            // their positions in both modes.
            helper.getView(R.id.tv_vr_price).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_vr).setVisibility(View.INVISIBLE);
            helper
                    .setGone(R.id.tv_buy_now, true)
                    .setGone(R.id.tv_qiandao_share, false);
            // Android keeps one click listener per view, so this replaces the child-click listener
            // registered above and the tap goes straight to the detail screen.
            helper.getView(R.id.tv_buy_now).setOnClickListener(view -> {
                mContext.startActivity(new Intent(mContext, GoodsDetailAct.class)
                        .putExtra("id", "" + item.getGoods_id())
                        .putExtra("type", "0")

                );
            });
        }
    }
}

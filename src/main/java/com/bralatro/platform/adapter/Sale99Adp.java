/*
 * Binds group-buy goods cards: image, name, buyer count followed by a fixed suffix, and ¥ price.
 * The commission and the share icon appear only when MainActivity.isStoreer is set. Tapping the
 * whole card opens GoodsDetailAct with the goods id as a string and type "0", and the share icon
 * goes to the host's item-child listener.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.bean.BuyTogetherBean;

public class Sale99Adp extends BaseQuickAdapter<BuyTogetherBean.ResultBean, BaseViewHolder> {
    public Sale99Adp() {
        super(R.layout.item_sale99);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyTogetherBean.ResultBean item) {
        ImageView img = helper.getView(R.id.img);
        Glide.with(mContext).load(item.getImg()).into(img);
        helper.setText(R.id.goods_name, item.getGoods_name())
                .setText(R.id.tv_cjtr_num, item.getGroupMembersNum() + "人已购买")
                .setText(R.id.tv_price, "¥" + item.getShop_price());

        if (MainActivity.isStoreer) {
            helper.setGone(R.id.img_share,true);
            helper.setText(R.id.tv_vr_price,"¥" + item.getCommission());
            helper.setGone(R.id.tv_vr_price,true);
        } else {
            // Outside storeer mode the commission text is also cleared, not only hidden.
            helper.setGone(R.id.img_share,false)
            .setText(R.id.tv_vr_price,"")
                    .setGone(R.id.tv_vr_price,false);
        }

        // This is registered in both modes, but when the icon is GONE it cannot be tapped.
        helper.addOnClickListener(R.id.img_share);
        helper.getView(R.id.layout_item).setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, GoodsDetailAct.class)
                    .putExtra("id", "" + item.getGoods_id())
                    .putExtra("type", "0")

            );
        });
    }
}

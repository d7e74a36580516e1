/*
 * Binds exclusive-goods rows from MainFraType2Bean items: the name, a subtitle, the coupon price,
 * the share count and the image through Glide. Row taps open GoodsDetailAct with type "0" and the
 * goods id as a string. The share-earn button's click goes to the adapter's child-click listener.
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
import com.bralatro.platform.bean.MainFraType2Bean;

public class InviteZhuanXiangAdp extends BaseQuickAdapter<MainFraType2Bean.ResultBean, BaseViewHolder> {
    public InviteZhuanXiangAdp() {
        super(R.layout.item_invite_zhuanxiang_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainFraType2Bean.ResultBean item) {

        // The coupon price joins the prefix, ¥ and the shop price, so a price of 9.9 reads
        // 券后价¥9.9.
        helper


                .setText(R.id.goods_name, item.getGoods_name())
                .setText(R.id.info1, item.getTitles())
                .setText(R.id.tv_special_price, "券后价" + "¥" + item.getShop_price())
                .setText(R.id.info2, item.getShare_sum()+"人已分享");
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img));

        // Only the non-owner case touches this button, so for store owners it keeps whatever
        // visibility it already has.
        if (!MainActivity.isStoreer){//非商家隐藏分享钮
            helper.setGone(R.id.btn_share_earn,false);
        }
        helper.addOnClickListener(R.id.btn_share_earn);  //点击分享商品
        helper.getView(R.id.item).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("type", "0").putExtra("id", item.getGoods_id() + "")));//点击是去商品详情
    }
}

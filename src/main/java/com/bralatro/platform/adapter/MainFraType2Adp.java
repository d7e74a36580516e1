/*
 * Goods rows in item_main_fra_type2 whose visible views depend on two flags: isY, fixed per
 * adapter, and the static MainActivity.isStoreer, read on every bind. Binding runs in a fixed
 * order: the isY block, then the owner-or-user block, then a final isY override, and later steps
 * overwrite earlier visibility for the same view. Store owners get a listing toggle that reflects
 * is_on_sale and a share button, both routed to the child-click listener. Every row opens
 * GoodsDetailAct on tap.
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

public class MainFraType2Adp extends BaseQuickAdapter<MainFraType2Bean.ResultBean, BaseViewHolder> {
    /**
     * Set at construction. True switches rows to the exclusive-goods variant, which shows a coupon
     * price, the market price and a subtitle.
     */
    private boolean isY = false;

    public MainFraType2Adp(boolean isY) {
        super(R.layout.item_main_fra_type2);
        this.isY = isY;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainFraType2Bean.ResultBean item) {

        if (!isY) {
            helper
                    .setText(R.id.tv_title, item.getGoods_name())
                    .setText(R.id.tv_ihxm_price, "¥" + item.getShop_price())
                    .setText(R.id.old_price, "¥" + item.getMarket_price())
            ;
            // Both branches hide tv_lijm. The setGone after them sets its final state, showing it
            // only for a non-null, non-empty title.
            if (item.getTitle() != null && !(item.getTitle().equals(""))) {
                helper.setGone(R.id.tv_lijm, false);
                helper.setText(R.id.tv_lijm, item.getTitle());
            } else {
                helper.setGone(R.id.tv_lijm, false);
            }
            helper.setGone(R.id.tv_lijm, item.getTitle() != null && !(item.getTitle().equals("")));
            // The old price is shown here for the plain variant, but the owner block below hides
            // it again, so only non-owners keep it.
            helper.setGone(R.id.rl_old_price, true);
        } else {
            helper //特有内容
                    .setGone(R.id.tv_lijm, false)
                    .setGone(R.id.rl_old_price, false)
                    .setGone(R.id.tv_item_yaofenzhuanxiang_title, true)
                    .setText(R.id.tv_title, item.getGoods_name()) //标题
                    .setText(R.id.tv_ihxm, "¥" + item.getMarket_price()) //市场价
                    .setText(R.id.tv_ihxm_price, "券后价" + "¥" + item.getShop_price()) //售价
                    .setText(R.id.tv_item_yaofenzhuanxiang_title, item.getTitles())
            ;
        }


        //商家画面
        if (MainActivity.isStoreer) {
            helper.setGone(R.id.tv_buy_now, false)
                    .setGone(R.id.tv_shangjw, true)//上/下架钮
                    .setGone(R.id.tv_share, true)//分享
                    .setGone(R.id.rl_sub2_commission, true)//佣金vr多少
                    .setGone(R.id.rl_old_price, false)
                    .setText(R.id.tv_sub2_commission, "¥" + item.getCommission());

            // An is_on_sale of 0 means delisted, so the toggle offers 上架 in gray. Any other value
            // shows 已上架 in red.
            if (item.getIs_on_sale() == 0) {//已下架
                helper.setText(R.id.tv_shangjw, "上架").setTextColor(R.id.tv_shangjw, mContext.getResources().getColor(R.color.shallow_gray))
                        .setBackgroundRes(R.id.tv_shangjw, R.drawable.stro2_grey6666);
            } else {//已上架
                helper.setText(R.id.tv_shangjw, "已上架").setTextColor(R.id.tv_shangjw, mContext.getResources().getColor(R.color.red))
                        .setBackgroundRes(R.id.tv_shangjw, R.drawable.stro2_red);
            }
        } else {//用户画面
            helper.setGone(R.id.tv_buy_now, true)
                    .setGone(R.id.tv_shangjw, false)//上/下架钮
                    .setGone(R.id.tv_share, false)//分享
                    .setGone(R.id.rl_sub2_commission, false);//佣金vr多少
        }
        // Both listeners are registered on every row, including rows where those views are gone.
        helper.addOnClickListener(R.id.tv_share);
        helper.addOnClickListener(R.id.tv_shangjw);
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img));
        // This runs after the owner block, so in the isY variant the commission row stays hidden
        // even for store owners.
        if (isY) {
            helper.setGone(R.id.rl_sub2_commission, false);
        }
        helper.getView(R.id.item).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("type", "0").putExtra("id", item.getGoods_id() + "")));//点击是去商品详情
    }
}

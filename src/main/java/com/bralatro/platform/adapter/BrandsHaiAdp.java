/*
 * Binds brand cards: logo, banner image, title, description and brand name, plus up to three
 * featured goods placed into fixed slots by setly. Tapping the brand area opens StoreDetailAct
 * with brand_id. Tapping a product image opens GoodsDetailAct with that goods id and type "0".
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.activity.StoreDetailAct;
import com.bralatro.platform.bean.BrandsHaiBean;

import java.util.List;

public class BrandsHaiAdp extends BaseQuickAdapter<BrandsHaiBean.ResultBean, BaseViewHolder> {
    public BrandsHaiAdp() {
        super(R.layout.item_brands_hai);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BrandsHaiBean.ResultBean item) {
        Glide.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.logo));
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img));

        helper.getView(R.id.rl_brands).setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, StoreDetailAct.class).putExtra("brand_id", "" + item.getBrand_id()));
        });
        helper.setText(R.id.tv_info, item.getTitle())
                .setText(R.id.des, item.getDesc())
                .setText(R.id.tv_brand_name, item.getBrand_name());
        // Slots 0, 1 and 2 each have their own image, title, price, old price and commission
        // views. If a list has fewer than three goods, the remaining slots are blanked.
        setly(item.getList(), 0, helper, R.id.img3, R.id.tv_title3, R.id.tv_pric1, R.id.tv_pric1_old, R.id.tv_item_haigou_commission);
        setly(item.getList(), 1, helper, R.id.img4, R.id.tv_title4, R.id.tv_pric2, R.id.tv_pric2_old, R.id.tv_item_haigou_commission2);
        setly(item.getList(), 2, helper, R.id.img5, R.id.tv_title5, R.id.tv_pric3, R.id.tv_pric3_old, R.id.tv_item_haigou_commission3);
    }

    /**
     * Fills slot i when list has an entry at that index and clears it otherwise. Both branches set
     * every view and the click listener, so a recycled card never shows or opens goods from its
     * previous binding.
     */
    private void setly(final List<BrandsHaiBean.ResultBean.ListBean> list, final int i, BaseViewHolder helper, int img, int title, int pric, int pricold, int commission) {
        if (list != null && list.size() > i) {
            Glide.with(mContext).load(list.get(i).getImg()).into((ImageView) helper.getView(img));
            helper.getView(img).setOnClickListener(view -> mContext.startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("id", "" + list.get(i).getGoods_id()).putExtra("type", "0")));
            // Price and old price are both filled from shop_price. The commission shows 赚¥ plus
            // the value unless the value is exactly "0". In that case the text is empty, but the
            // view stays visible.
            helper.setText(pric, "¥" + list.get(i).getShop_price())
                    .setText(pricold, "¥" + list.get(i).getShop_price())
                    .setText(title, list.get(i).getGoods_name())
                    .setText(commission, !TextUtils.equals(list.get(i).getCommission(), "0") ? ("赚¥" + list.get(i).getCommission()) : "")
                    .setGone(commission, true);
        } else {
            // Loading a null model through Glide replaces any earlier image request on that view.
            // The listener is removed so an empty slot opens nothing.
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(img));
            helper.getView(img).setOnClickListener(null);
            helper.setText(pric, "")
                    .setText(pricold, "")
                    .setText(title, "")
                    .setGone(commission, false);
        }
    }
}

/*
 * Binds an area's goods into a two-column style card: square image, name, price prefixed with ¥,
 * and label. Both the image and the buy button open GoodsDetailAct directly, while the share icon
 * is left to the host.
 */
package com.bralatro.platform.adapter;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.library.utlis.DimensUtils;
import com.ralnoren.library.utlis.ScreenUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.bean.AreaFoodsDeBean;

public class AreaFoodsDeAdp extends BaseQuickAdapter<AreaFoodsDeBean.ResultBean.GoodsBean, BaseViewHolder> {
    public AreaFoodsDeAdp() {
        super(R.layout.item_area_goods2);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AreaFoodsDeBean.ResultBean.GoodsBean item) {
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img));
        // The side is half the screen width after 20dp of margins. For example, a 1080px screen at
        // density 3 gives (1080 - 60) / 2 = 510px, and the image is then set to 510 by 510. The
        // cast requires mContext to be an Activity.
        int w = (ScreenUtil.captureScreenweigth((Activity) mContext) - DimensUtils.dipToPx(mContext, 20)) / 2;
        helper.getView(R.id.img).setLayoutParams(new FrameLayout.LayoutParams(w, w));
        helper.setText(R.id.goods_name, item.getGoods_name())
                .setText(R.id.goods_price, "¥" + item.getShop_price())
                .setText(R.id.tv_area_goods2_location, item.getLabel())
        ;
        // Both click paths pass goods_id as a string extra "id" together with type "0".
        helper.getView(R.id.img).setOnClickListener(view -> mContext.startActivity(new Intent(mContext, GoodsDetailAct.class)
                .putExtra("id", "" + item.getGoods_id()).putExtra("type", "0")));
        helper.getView(R.id.tv_buy_now).setOnClickListener(view -> mContext.startActivity(new Intent(mContext, GoodsDetailAct.class)
                .putExtra("id", "" + item.getGoods_id()).putExtra("type", "0")));
        // Only the share icon goes through the adapter's child click listener.
        helper.addOnClickListener(R.id.img_area_share);
    }
}

/*
 * Goods grid with two row layouts, chosen by each item's type. Type 1 shows a coupon, the shop
 * price, a commission and a share button. Type 2 shows the buyer count, the shop price and a
 * struck-through market price. After the switch, every row gets the goods name, a tap that opens
 * GoodsDetailAct and a square picture about half the screen wide.
 */
package com.bralatro.platform.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.library.utlis.DimensUtils;
import com.ralnoren.library.utlis.ScreenUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.bean.MainFraType3Bean;

import java.util.List;

public class MainFraType1Adp extends BaseMultiItemQuickAdapter<MainFraType3Bean.ResultBean, BaseViewHolder> {
    public MainFraType1Adp(List<MainFraType3Bean.ResultBean> data) {
        super(data);
        addItemType(1, R.layout.item_main_fra_type1);
        addItemType(2, R.layout.item_main_fra_type1_fans);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainFraType3Bean.ResultBean item) {
        // The view type is the one registered with addItemType. Any value other than 1 or 2 falls
        // to default and gets only the shared bindings after the switch.
        switch (helper.getItemViewType()) {
            case 1:
                // An empty or null coupon hides the label with setVisible(false), which leaves the
                // view invisible but keeps its space in the row.
                if (TextUtils.isEmpty(item.getCoupon())) {
                    helper.setVisible(R.id.tv_item_coupon, false);
                } else {
                    helper.setVisible(R.id.tv_item_coupon, true);
                    helper.setText(R.id.tv_item_coupon, item.getCoupon());
                }
                helper.setText(R.id.tv_item_shop_price, "¥" + item.getShop_price());
                helper.setText(R.id.tv_item_commission, "赚" + item.getCommission());
                helper.addOnClickListener(R.id.img_item_share);
                break;

            case 2:
                helper.setText(R.id.tv_item_fans_buy, item.getBuy() + "人已买");
                helper.setText(R.id.tv_item_shop_price, "¥" + item.getShop_price());
                helper.setText(R.id.tv_item_original_price, "¥" + item.getMarket_price());
                TextView tv_item_original_price = helper.getView(R.id.tv_item_original_price);
                // setFlags replaces all paint flags with strike-through alone, rather than adding
                // strike-through to the existing flags.
                tv_item_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                break;
            default:
                break;
        }
        helper.setText(R.id.tv_item_goods_name, item.getGoods_name());
        helper.getView(R.id.item).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("id", item.getGoods_id() + "").putExtra("type", "0")));//点击是去商品详情
        //设置正方形高度
        ImageView img = helper.getView(R.id.img);
        // The side is half of the screen width minus 15 dp. A 1080 px screen at 3 px per dp gives
        // (1080 - 45) / 2 = 517 px for both width and height. The cast requires mContext to be an
        // Activity.
        int captureScreenweigth = (ScreenUtil.captureScreenweigth((Activity) mContext)- DimensUtils.dipToPx(mContext,15))/2;
        LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(captureScreenweigth, captureScreenweigth);
        img.setLayoutParams(l);
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img));
    }
}

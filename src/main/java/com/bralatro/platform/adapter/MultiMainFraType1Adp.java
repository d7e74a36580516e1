/*
 * Binds home-feed rows of two view types, and every item's content is a
 * MainFraType1Bean.ResultBean. A type 1 row is a single-goods card with a countdown text, and the
 * static MainActivity.isStoreer flag decides which of its buttons show. A type 2 row is a brand
 * card with three goods slots, each filled by setly. onBindViewHolder sends any bind that has a
 * payload to a path that only recomputes the type 1 countdown. The host can therefore refresh the
 * timer through notifyItemChanged with a payload, without a full rebind. Taps on goods images open
 * GoodsDetailAct with the goods id and type "0".
 */
package com.bralatro.platform.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.library.utlis.MultipleItem;
import com.ralnoren.library.utlis.ScreenUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.bean.MainFraType1Bean;
import com.bralatro.platform.utils.TimeUtils;

import java.util.List;

public class MultiMainFraType1Adp extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    /**
     * Layout names are crossed over: type 1 uses the "_2" layout and type 2 uses the "_1" layout.
     */
    public MultiMainFraType1Adp(List<MultipleItem> data) {
        super(data);
        addItemType(1, R.layout.item_multi_main_fra_type1_2);
        addItemType(2, R.layout.item_multi_main_fra_type1_1);

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind, which goes through super and ends in convert.
        // With a non-empty list, what the payloads contain is ignored; only their presence counts.
        if (payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only type 1 rows have a timer, so a payload bind of a type 2 row changes nothing.
            if (mData.get(position).getItemType() == 1) {
                MainFraType1Bean.ResultBean content = (MainFraType1Bean.ResultBean) mData.get(position).getContent();
                // Appending "000" to getDatetime turns a value in seconds into a millisecond
                // string. For example, 5 becomes "5000", which parses to 5000 ms. That value and
                // the current time go to TimeUtils.dateDiff2. A datetime that is not numeric makes
                // parseLong throw.
                holder.setText(R.id.timer2, TimeUtils.dateDiff2(System.currentTimeMillis(), Long.parseLong(content.getDatetime() + "000")));
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                MainFraType1Bean.ResultBean content = (MainFraType1Bean.ResultBean) item.getContent();
                ImageView iv = helper.getView(R.id.img);
                // Image height is the screen width divided by 2.14 and truncated, so a width of
                // 1080 gives 504. The cast requires mContext to be an Activity. The width of -1 is
                // MATCH_PARENT, and the LinearLayout params assume that img sits in a
                // LinearLayout.
                int height = (int) (ScreenUtil.captureScreenweigth((Activity) mContext) / 2.14f);
                iv.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
                Glide.with(mContext).load(content.getImg()).into((ImageView) helper.getView(R.id.img));
                helper.setText(R.id.tv_title, content.getGoods_name()).setText(R.id.tv_price, "¥" + content.getShop_price());
                // Both branches set every view they touch, so a recycled row never keeps the other
                // mode's visibility. A store owner sees the commission, share and tv_shangjw but
                // no buy-now button. Other users see only buy-now.
                if (MainActivity.isStoreer) {
                    helper.setText(R.id.tv_vr_price, content.getCommission());
                    helper.setGone(R.id.tv_vr_price, true);
                    helper.setGone(R.id.tv_buy_now, false);
                    helper.setGone(R.id.tv_vr, true);
                    helper.setText(R.id.tv_buy_people, "");
                    helper.setGone(R.id.tv_shangjw, true);
                    helper.setGone(R.id.tv_share, true);
                } else {
                    helper.setGone(R.id.tv_buy_now, true);
                    helper.setGone(R.id.tv_vr, false);
                    helper.setGone(R.id.tv_vr_price, false);
                    helper.setText(R.id.tv_buy_people, "");
                    helper.setGone(R.id.tv_shangjw, false);
                    helper.setGone(R.id.tv_share, false);
                }
                // The text, color and stroke background of tv_shangjw depend only on whether
                // getIsonsale is 0.
                if (content.getIsonsale() == 0) {
                    helper.setText(R.id.tv_shangjw, "上架").setTextColor(R.id.tv_shangjw, mContext.getResources().getColor(R.color.shallow_gray))
                            .setBackgroundRes(R.id.tv_shangjw,R.drawable.stro2_grey6666);
                } else {
                    helper.setText(R.id.tv_shangjw, "已上架").setTextColor(R.id.tv_shangjw, mContext.getResources().getColor(R.color.red))
                            .setBackgroundRes(R.id.tv_shangjw,R.drawable.stro2_red);
                }
                // The image and the buy-now button open the same detail screen with the same
                // extras.
                helper.getView(R.id.img).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, GoodsDetailAct.class)
                        .putExtra("id", content.getGoods_id() + "").putExtra("type", "0")));
                helper.getView(R.id.tv_buy_now).setOnClickListener(v -> {
                        mContext.startActivity(new Intent(mContext, GoodsDetailAct.class)
                                .putExtra("id", content.getGoods_id()+"").putExtra("type", "0"));
                });
                // This matches the payload path exactly, so full binds and timer-only binds show
                // the same countdown.
                helper.setText(R.id.timer2, TimeUtils.dateDiff2(System.currentTimeMillis(), Long.parseLong(content.getDatetime() + "000")));
                // A state of 1 gets the first label on a red background. Any other state gets the
                // second label on a green background.
                if (content.getState() == 1) {
                    helper.setText(R.id.timer1, "距离结束仅剩").setBackgroundRes(R.id.lly_red_or_green, R.color.red);
                } else {
                    helper.setText(R.id.timer1, "距离开始仅剩").setBackgroundRes(R.id.lly_red_or_green, R.color.green);
                }
                helper.addOnClickListener(R.id.tv_shangjw, R.id.tv_share);
                break;
            case 2:
                content = (MainFraType1Bean.ResultBean) item.getContent();
                iv = helper.getView(R.id.img2);
                height = (int) (ScreenUtil.captureScreenweigth((Activity) mContext) / 2.14f);
                // A type 2 row uses RelativeLayout params for the same 2.14 ratio, so img2 is
                // expected to sit in a RelativeLayout.
                iv.setLayoutParams(new RelativeLayout.LayoutParams(-1, height));
                Glide.with(mContext).load(content.getImg()).into((ImageView) helper.getView(R.id.img2));
                Glide.with(mContext).load(content.getLogo()).into((ImageView) helper.getView(R.id.iv_logo));
                helper.setGone(R.id.lly_item_type1_collect,false);
                helper.setGone(R.id.tv_item_type1_desc, true).setText(R.id.tv_item_type1_desc, content.getDesc());
                helper.setText(R.id.tv_info, content.getTitles());
                helper.setText(R.id.tv_brand_name, content.getBrand_name());
                // The three fixed slots take list positions 0, 1 and 2. Any entries after the
                // third are not shown.
                setly(content.getList(), 0, helper, R.id.img3, R.id.tv_title3, R.id.tv_pric1, R.id.tv_pric1_old);
                setly(content.getList(), 1, helper, R.id.img4, R.id.tv_title4, R.id.tv_pric2, R.id.tv_pric2_old);
                setly(content.getList(), 2, helper, R.id.img5, R.id.tv_title5, R.id.tv_pric3, R.id.tv_pric3_old);
                break;
        }
    }

    /**
     * Fills one goods slot from list[index] when that position exists. Otherwise it clears the
     * slot's text, image and click listener, so a recycled row does not show or open a previous
     * row's goods.
     */
    private void setly(List<MainFraType1Bean.ResultBean.ListBean> list, int index, BaseViewHolder helper, int img, int title, int price, int old) {
        if (list != null && list.size() > index) {
            Glide.with(mContext).load(list.get(index).getImg()).into((ImageView) helper.getView(img));
            helper.getView(img).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, GoodsDetailAct.class)
                    .putExtra("type", "0").putExtra("id", list.get(index).getGoods_id()+"")));
            String newPrice = list.get(index).getShop_price();
            String oldPrice = list.get(index).getMarket_price();
            // The old price is shown only when it is non-empty and differs from the new price. For
            // example, "99" against "129" shows it, while "99" against "99", or an empty old
            // price, hides it. INVISIBLE keeps its layout space.
            if (!TextUtils.equals(newPrice,oldPrice)&& !TextUtils.isEmpty(oldPrice)){
                helper.getView(old).setVisibility(View.VISIBLE);
            }else{
                helper.getView(old).setVisibility(View.INVISIBLE);
            }
            helper.setText(price, "¥" +newPrice).setText(title, list.get(index).getGoods_name())
                    .setText(old, oldPrice);
        } else {
            helper.setText(price, "").setText(title, "").setText(old, "");
            // Loading a null model through Glide clears whatever image the recycled view was still
            // showing.
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(img));
            helper.getView(img).setOnClickListener(null);
        }
    }
}

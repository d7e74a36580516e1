/*
 * Renders a fan's order details as a flat list of typed rows that the caller assembles. Type 1
 * shows a result's title, date and status, and type 2 shows one ordered goods line with its
 * commission. Type 3 shows a result's total and discount, and type 4 inflates an empty-view layout
 * with nothing bound. Types 1 and 3 read FanDetailLisBean.ResultBean, while type 2 reads one of
 * its GoodsBean entries.
 */
package com.bralatro.platform.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.library.utlis.MultipleItem;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.FanDetailLisBean;

import java.util.List;

public class FansDetailMultiAdp extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public FansDetailMultiAdp(List<MultipleItem> datas) {
        super(datas);
        addItemType(1, R.layout.item_fan_detail);
        addItemType(2, R.layout.item_order_sub);
        addItemType(3, R.layout.item_order_list3);
        addItemType(4, R.layout.layout_empty_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                FanDetailLisBean.ResultBean fdlbean = (FanDetailLisBean.ResultBean) item.getContent();
                helper.setText(R.id.tv1, fdlbean.getTitle());
                helper.setText(R.id.tv2, fdlbean.getDate());
                helper.setText(R.id.tv3, fdlbean.getOrder_status_desc());
                break;
            case 2:
                // tv_vr is made visible on every bind. Below, its text becomes 赚 plus the
                // commission, so a commission of 5 shows 赚5.
                helper.setGone(R.id.tv_vr, true);
                FanDetailLisBean.ResultBean.GoodsBean ordBean = (FanDetailLisBean.ResultBean.GoodsBean) item.getContent();
                helper.setText(R.id.tv_title, ordBean.getGoods_name())
                        .setText(R.id.tv_gvge, ordBean.getSpec_key_name())
                        .setText(R.id.tv_num, "x" + ordBean.getGoods_num())
                        .setText(R.id.tv_price, ordBean.getMember_goods_price());
                Glide.with(mContext).load(ordBean.getImg())
                        .into((ImageView) helper.getView(R.id.img));
                helper.setText(R.id.tv_vr, "赚" + ordBean.getCommission());
                break;
            case 3:
                TextView t1 = helper.getView(R.id.tv_btn1);
                TextView t2 = helper.getView(R.id.tv_btn2);
                LinearLayout lly = helper.getView(R.id.lly_btn);
                FanDetailLisBean.ResultBean ordbean =  (FanDetailLisBean.ResultBean) item.getContent();
                // Amount and discount get currency prefixes, so an amount of 99 with a discount of
                // 10 shows ¥99 and -¥10.
                helper.setText(R.id.tv_heji, "¥" + ordbean.getAmount())
                        .setText(R.id.tv_ybhv, "-¥" + ordbean.getDiscount());
                break;
            case 4:
                break;
        }
    }
}

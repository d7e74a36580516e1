/*
 * Renders the cart's discount rows in one of two layouts chosen by the item's type. Type 1 shows
 * money, the condition and a reached-or-not label, and opens MyCupoonAct. Every other type shows a
 * label and title with those fields hidden, and opens HsBkTkCjAct.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.HsBkTkCjAct;
import com.bralatro.platform.activity.MyCupoonAct;
import com.bralatro.platform.bean.CartGoodsBean;

public class CartDiscountAdp extends BaseQuickAdapter<CartGoodsBean.ResultBean.DiscountBean, BaseViewHolder> {
    public CartDiscountAdp() {
        super(R.layout.item_cart_discount);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartGoodsBean.ResultBean.DiscountBean item) {
        if (item.getType() == 1) {
            helper.setText(R.id.tv1, item.getMoney());

            // setGone with true makes a view VISIBLE and with false makes it GONE, so type 1 rows
            // bring back the three fields that the other branch removes from a recycled row.
            helper.setGone(R.id.tv_type, true);
            helper.setGone(R.id.tv2, true);
            helper.setGone(R.id.tv3, true);

            if (item.getState() == 1) {
                // tv_cbdj uses setVisible, which switches between VISIBLE and INVISIBLE, so it
                // keeps its space in the row while hidden.
                helper.setVisible(R.id.tv_cbdj, false);
                helper.setText(R.id.tv_type, "已满");
            } else {
                helper.setText(R.id.tv_type, "再购");
                helper.setVisible(R.id.tv_cbdj, true);
            }
            helper.setText(R.id.tv2, item.getCondition());
            helper.setText(R.id.tv3, item.getMoney());

            helper.getView(R.id.item).setOnClickListener(v -> {
                mContext.startActivity(new Intent(mContext, MyCupoonAct.class)
                        .putExtra("isCupoonAct",true));
            });
        } else {
            helper.setText(R.id.tv1, item.getLabel());
            helper.setText(R.id.tv_keys, item.getTitle());

            helper.setGone(R.id.tv_type, false);
            helper.setGone(R.id.tv2, false);
            helper.setGone(R.id.tv3, false);
            helper.setVisible(R.id.tv_cbdj, false);

            helper.getView(R.id.item).setOnClickListener(v -> {
                mContext.startActivity(new Intent(mContext, HsBkTkCjAct.class));
            });
        }

    }
}

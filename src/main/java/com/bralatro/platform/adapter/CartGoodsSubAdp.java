/*
 * Binds one goods entry inside a cart group. Edit mode shows the edit controls. The row shows the
 * picture, name, count, member price and spec text, and the selected flag picks a checked or
 * unchecked icon. Four controls are registered for child clicks, which CartGoodsAdp handles.
 */
package com.bralatro.platform.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.CartGoodsBean;

public class CartGoodsSubAdp extends BaseQuickAdapter<CartGoodsBean.ResultBean.CartListBean.GoodslistBean, BaseViewHolder> {
    public CartGoodsSubAdp() {
        super(R.layout.item_cart_goods_sub);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartGoodsBean.ResultBean.CartListBean.GoodslistBean item) {

        if (item.isEdit()) {//编辑模式
            helper.setGone(R.id.lly_edit, true);
        } else {
            helper.setGone(R.id.lly_edit, false);
        }

        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_num, "x" + item.getGoods_num())
                .setText(R.id.tv_num2, "" + item.getGoods_num())
                .setText(R.id.tv_price, "" + item.getMember_goods_price())
                .setText(R.id.tv_gvge, "" + item.getSpec_key_name());
        //选中
        if (item.getSelected() == 1) {
            helper.setImageResource(R.id.iv_sel, R.mipmap.check_sel_red);
        } else {
            helper.setImageResource(R.id.iv_sel, R.mipmap.check_nor_red);
        }
        // Registering these ids sends taps to the item-child listener along with the view id,
        // which is how the parent adapter tells minus, plus, delete and select apart.
        helper.addOnClickListener(R.id.lly_minus);
        helper.addOnClickListener(R.id.lly_plus);
        helper.addOnClickListener(R.id.tv_del);
        helper.addOnClickListener(R.id.lly_sel);
    }
}

/*
 * Binds a list of orders built from ShouHouLisBean content in four row kinds: a supplier header,
 * goods rows, a totals row, and a footer with a description and a button. The item's own type
 * picks the branch, and each branch casts the content to the bean that row kind expects. A
 * mismatch between type and content throws ClassCastException.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.library.utlis.MultipleItem;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.OrderDetailAct;
import com.bralatro.platform.bean.ShouHouLisBean;

import java.util.List;

/**
 * 我的订单
 */
public class OrderAdp extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {


    /**
     * Each MultipleItem must carry one of the four registered types, and its content must match
     * the bean cast for that type in convert.
     */
    public OrderAdp(boolean isout, List<MultipleItem> data) {
        super(data);
        addItemType(3, R.layout.item_order_list3);
        addItemType(2, R.layout.item_order_sub);
        addItemType(1, R.layout.item_order_list1);
        addItemType(4, R.layout.item_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (item.getItemType()) {
            case 4:
                final ShouHouLisBean.ResultBean content = (ShouHouLisBean.ResultBean) item.getContent();
                helper.setText(R.id.tv_tvkr, content.getDesc());
                // The button opens the order detail of the first list entry only; with an empty
                // list no listener is set in this binding.
                if (content.getList().size()>0){
                    helper.getView(R.id.tv_btn1).setOnClickListener(view ->
                            mContext.startActivity(new Intent(mContext, OrderDetailAct.class)
                                    .putExtra("id", "" + ((ShouHouLisBean.ResultBean.ListBean) content.getList().get(0)).getOrder_id())));
                }

                break;
            case 3:
                ShouHouLisBean.ResultBean content3 = (ShouHouLisBean.ResultBean) item.getContent();
                // The discount gets a minus sign, so 5 reads -¥5, while the order amount reads as
                // ¥ followed by its value.
                helper.setText(R.id.tv_ybhv, "-¥" + content3.getDiscount_amount());
                helper.setText(R.id.tv_heji, "¥" + content3.getOrder_amount());
                break;
            case 2:
                ShouHouLisBean.ResultBean.ListBean.GoodsBean goodsBean=(ShouHouLisBean.ResultBean.ListBean.GoodsBean) item.getContent();

                Glide.with(mContext).load(goodsBean.getImg()).into((ImageView) helper.getView(R.id.img));
                helper.setText(R.id.tv_title,goodsBean.getGoods_name())
                        .setText(R.id.tv_gvge, goodsBean.getSpec_key_name())
                        .setText(R.id.tv_num, "x" + goodsBean.getGoods_num())
                        .setText(R.id.tv_price, goodsBean.getMember_goods_price());
                break;
            case 1:
                ShouHouLisBean.ResultBean.ListBean listBean=(ShouHouLisBean.ResultBean.ListBean) item.getContent();
                helper.setText(R.id.tv_title,listBean.getSuppliers_name());
                break;

        }
    }
}

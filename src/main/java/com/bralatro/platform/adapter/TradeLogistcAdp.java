/*
 * Draws a mixed list in which each MultipleItem's type decides both its layout and the class its
 * content is cast to. Date rows only set a date text. Message rows set title, content and picture,
 * and they open OrderDetailAct for their order. The caller must build each item with content of
 * the class that matches its type.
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
import com.bralatro.platform.bean.TraLogicBean;

import java.util.List;

/**
 * 交易物流 messages. Type 1 is a date header holding a TraLogicBean.ResultBean, type 2 one message
 * holding its ListBean; a message opens the order it is about.
 */
public class TradeLogistcAdp extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    public TradeLogistcAdp(List<MultipleItem> data) {
        super(data);
        // Registers one layout per item type; only types 1 and 2 are set up.
        addItemType(1, R.layout.item_trade_logistc_date);
        addItemType(2, R.layout.item_trade_logistc);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // There is no default branch, so an item of any other type gets nothing bound.
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.date, ((TraLogicBean.ResultBean) item.getContent()).getDate());
                break;
            case 2:
                // Content of the wrong class for type 2 fails here with a ClassCastException.
                TraLogicBean.ResultBean.ListBean bean = (TraLogicBean.ResultBean.ListBean) item.getContent();
                helper.setText(R.id.tv_title, bean.getTitle())
                        .setText(R.id.tv_content, bean.getContent());
                Glide.with(mContext).load(bean.getImg()).into((ImageView) helper.getView(R.id.img));
                // The order id is sent as a String under "id", so order 1024 is passed as "1024".
                // The listener is reset on every bind, so a recycled row opens its current order.
                helper.getView(R.id.item).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, OrderDetailAct.class)
                        .putExtra("id", "" + bean.getOrder_id())));
                break;
        }
    }
}

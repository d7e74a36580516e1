/*
 * Shows order rows with commission, added and entry times, product name, price, quantity, spec
 * text and product image.
 */
package com.bralatro.platform.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.DaiRuZhangBean;

public class DaiRuZhangAdp extends BaseQuickAdapter<DaiRuZhangBean.ResultBean, BaseViewHolder> {
    public DaiRuZhangAdp() {
        super(R.layout.item_dai_ru_zhang);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaiRuZhangBean.ResultBean item) {
        // The price is set as returned, with no currency sign, while commission gets a text prefix
        // and quantity a leading x; for example, a quantity of 3 reads x3.
        helper.setText(R.id.tv_vd, "赚" + item.getCommission())
                .setText(R.id.addtime, item.getAddtime())
                .setText(R.id.entrytime, item.getEntrytime())
                .setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_price, item.getMember_goods_price())
                .setText(R.id.tv_num, "x" + item.getGoods_num())
                .setText(R.id.tv_gvge, item.getSpec_key_name());
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img));
    }
}

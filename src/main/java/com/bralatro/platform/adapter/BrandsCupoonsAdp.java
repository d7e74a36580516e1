/*
 * Binds brand coupons into item_brands_cupoons: the amount, the title, and the validity period
 * prefixed with 有效期. Prefixing the money with "" turns a numeric value into text.
 */
package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.BrandsCupoonsBean;

public class BrandsCupoonsAdp extends BaseQuickAdapter<BrandsCupoonsBean.ResultBean, BaseViewHolder> {
    public BrandsCupoonsAdp() {
        super(R.layout.item_brands_cupoons);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BrandsCupoonsBean.ResultBean item) {
        helper.setText(R.id.tv_price, "" + item.getMoney())
                .setText(R.id.tv_mj, item.getTitle())
                .setText(R.id.tv_brands_coupon_youxiaoqi, "有效期" + item.getYxq());
    }
}

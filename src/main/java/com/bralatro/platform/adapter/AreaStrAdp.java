/*
 * Shows one location name (nameCN) per cell in item_area_str. AreaFoodsPagerAdapter uses it for
 * each page's grid and handles the taps.
 */
package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.LocationBean;

public class AreaStrAdp extends BaseQuickAdapter<LocationBean.ResultBean, BaseViewHolder> {
    public AreaStrAdp() {
        super(R.layout.item_area_str);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LocationBean.ResultBean item) {
        helper.setText(R.id.tv, item.getNameCN());
    }
}

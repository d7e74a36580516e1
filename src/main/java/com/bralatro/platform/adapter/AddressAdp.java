/*
 * Binds shipping address entries to item_address rows, with name and phone on one line and the
 * address on the next.
 */
package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.AddressBean;

public class AddressAdp extends BaseQuickAdapter<AddressBean.ResultBean, BaseViewHolder> {
    public AddressAdp() {
        super(R.layout.item_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressBean.ResultBean item) {
        // In this library, setGone(id, true) makes a view visible. So only the row at layout
        // position 0 shows view1, view2 and defalut. Setting both states means recycled rows are
        // reset either way.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.view1, true);
            helper.setGone(R.id.view2, true);
            helper.setGone(R.id.defalut, true);
        } else {
            helper.setGone(R.id.view1, false);
            helper.setGone(R.id.view2, false);
            helper.setGone(R.id.defalut, false);
        }
        helper.setText(R.id.tv1, item.getName() + " " + item.getTel())
                .setText(R.id.tv2, item.getAddr());
        // Taps on lly_img reach the host through the adapter's item-child click listener.
        helper.addOnClickListener(R.id.lly_img);
    }
}

/*
 * Inflates item_img for each string in its list but binds nothing from it, so every row shows the
 * layout exactly as declared.
 */
package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;

public class ImgAdp extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImgAdp() {
        super(R.layout.item_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}

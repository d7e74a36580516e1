/*
 * Inflates item_tb_su_tong_dao for each TbSuTongDaoBean without binding any fields.
 */
package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.TbSuTongDaoBean;

public class TbSuTongDaoAdp extends BaseQuickAdapter<TbSuTongDaoBean, BaseViewHolder> {

    public TbSuTongDaoAdp() {
        super(R.layout.item_tb_su_tong_dao);
    }


    /**
     * Nothing is set here, so every row shows the layout's static content.
     */
    @Override
    protected void convert(BaseViewHolder helper, TbSuTongDaoBean item) {

    }


}

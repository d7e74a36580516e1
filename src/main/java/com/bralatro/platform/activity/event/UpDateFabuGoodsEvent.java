/*
 * Carries one GoodsListBean.ResultBean given to the constructor; the field is public, so it can be
 * read or replaced directly as well as through the accessors.
 */
package com.bralatro.platform.activity.event;

import com.bralatro.platform.bean.GoodsListBean;

public class UpDateFabuGoodsEvent {
    public GoodsListBean.ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(GoodsListBean.ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public GoodsListBean.ResultBean resultBean;

    public UpDateFabuGoodsEvent(GoodsListBean.ResultBean resultBean) {
        this.resultBean = resultBean;


    }
}

/*
 * Carries one goods entry of type OptimumSelectionBean.ResultBean.ListBean; the constructor stores
 * it and the setter can replace it later.
 */
package com.bralatro.platform.activity.event;

import com.bralatro.platform.bean.OptimumSelectionBean;

/**
 * Describe: 打开分享弹窗时携带商品信息
 */

public class ShowShareDialogEvent {
    /**
     * Stored as given, not copied; may be null.
     */
    private OptimumSelectionBean.ResultBean.ListBean goodsInfo;

    public ShowShareDialogEvent(OptimumSelectionBean.ResultBean.ListBean searchGoodsBean) {
        goodsInfo = searchGoodsBean;
    }


    public OptimumSelectionBean.ResultBean.ListBean getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(OptimumSelectionBean.ResultBean.ListBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }
}

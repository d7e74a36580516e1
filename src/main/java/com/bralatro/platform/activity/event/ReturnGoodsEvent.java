/*
 * Carries one ShouhouDetailBean.ResultBean, set in the constructor; the field is public and also
 * exposed through a getter and setter, and may be null.
 */
package com.bralatro.platform.activity.event;

import com.bralatro.platform.bean.ShouhouDetailBean;

public class ReturnGoodsEvent {
    public ShouhouDetailBean.ResultBean getResult() {
        return result;
    }

    public void setResult(ShouhouDetailBean.ResultBean result) {
        this.result = result;
    }

    public ShouhouDetailBean.ResultBean result;


    public ReturnGoodsEvent(ShouhouDetailBean.ResultBean result) {
        this.result = result;


    }


}

/*
 * Pairs a display string with a selection flag on top of BaseBean.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

public class GoodsGvgeBean extends BaseBean {
    String tv;
    boolean isSel = false;

    /**
     * Selection starts false because the field initializer is not overridden here.
     */
    public GoodsGvgeBean(String tv) {
        this.tv = tv;
    }

    public GoodsGvgeBean(String tv, boolean isSel) {
        this.tv = tv;
        this.isSel = isSel;
    }

    public String getTv() {
        return tv;
    }

    public void setTv(String tv) {
        this.tv = tv;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }
}

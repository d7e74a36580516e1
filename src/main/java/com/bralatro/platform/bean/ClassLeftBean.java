/*
 * Wraps a single selection flag on BaseBean, and the constructor requires an initial value, so no
 * default applies.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

public class ClassLeftBean extends BaseBean {
    boolean isSel;

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public ClassLeftBean(boolean isSel) {
        this.isSel = isSel;
    }
}

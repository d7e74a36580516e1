/*
 * Holds a single selection flag on BaseBean; the constructor argument always replaces the false
 * initializer.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

public class QianDao2Bean extends BaseBean {
    boolean isSel = false;

    public QianDao2Bean(boolean isSel) {
        this.isSel = isSel;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }
}

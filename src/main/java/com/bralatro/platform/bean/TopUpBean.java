package com.bralatro.platform.bean;

/**
 * One top-up choice: tv1 is the face amount and tv2 the selling price, both in yuan.
 */
public class TopUpBean {
    private String tv1;
    private String tv2;
    private boolean isSel;

    public TopUpBean() {
    }

    public TopUpBean(String tv1, String tv2) {
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    public String getTv1() {
        return tv1;
    }

    public String getTv2() {
        return tv2;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }
}

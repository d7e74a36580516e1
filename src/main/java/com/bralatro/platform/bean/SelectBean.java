/*
 * Plain holder of a label, an optional id and a selection flag; unlike its neighbours, it does not
 * extend BaseBean.
 */
package com.bralatro.platform.bean;

public class SelectBean {
    private String tv1;
    private String id;
    private boolean select = false;

    /**
     * Id stays null and select stays false.
     */
    public SelectBean(String tv1) {
        this.tv1 = tv1;
    }

    /**
     * Select keeps its false default.
     */
    public SelectBean(String tv1, String id) {
        this.tv1 = tv1;
        this.id = id;
    }

    /**
     * Id stays null with this constructor.
     */
    public SelectBean(String tv1, boolean select) {
        this.tv1 = tv1;
        this.select = select;
    }

    /**
     * Argument order is label, flag, id, which differs from the two-argument forms.
     */
    public SelectBean(String tv1, boolean select, String id) {
        this.tv1 = tv1;
        this.select = select;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTv1() {
        return tv1;
    }

    public void setTv1(String tv1) {
        this.tv1 = tv1;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

/*
 * Holds the brand's coupons as a list of ResultBean entries, each with an id, an int money amount,
 * a title and the validity text, all read through getters.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * Coupons a brand offers.
 */
public class BrandsCupoonsBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        /**
         * An int, so a fractional amount cannot be held here, and a missing value reads 0.
         */
        private int money;
        private String title;
        /** validity text */
        private String yxq;

        public int getId() {
            return id;
        }

        public int getMoney() {
            return money;
        }

        public String getTitle() {
            return title;
        }

        public String getYxq() {
            return yxq;
        }
    }
}

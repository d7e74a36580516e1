/*
 * Holds the coupons as a list of ResultBean entries. Each has an id, an amount, two titles, an
 * award price and a sel flag, which is the one field a caller can change.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * Coupons that can be exchanged for shells or reward money.
 */
public class CupoonDvHrBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        /**
         * money is an int amount while award is a string, so the two are not compared here.
         */
        private int money;
        private String title;
        private String titles;
        /** price in shells or reward money */
        private String award;
        /**
         * Defaults to false; setting one entry does not clear the others, so a single choice is
         * kept by the caller.
         */
        private boolean sel;

        public int getId() {
            return id;
        }

        public int getMoney() {
            return money;
        }

        public String getTitle() {
            return title;
        }

        public String getTitles() {
            return titles;
        }

        public String getAward() {
            return award;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}

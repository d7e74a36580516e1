/*
 * Holds a page of days as a list of ResultBean entries; date, amount and money are all strings
 * read through getters.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * One page of the shop's daily sales this month.
 */
public class CurMonthBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String date;
        /**
         * amount and money are separate strings as sent; nothing here parses or totals them.
         */
        private String amount;
        private String money;

        public String getDate() {
            return date;
        }

        public String getAmount() {
            return amount;
        }

        public String getMoney() {
            return money;
        }
    }
}

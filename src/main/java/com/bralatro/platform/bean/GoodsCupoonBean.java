/*
 * Lists a supplier's coupons, each with id, title, type, info, money, yxq and the lq claim flag.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

/**
 * Coupons of a supplier; lq 1 = already claimed by the user.
 */
public class GoodsCupoonBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String title;
        private String coupon_type;
        private String coupon_info;
        private String money;
        private String yxq;
        private int lq;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public String getCoupon_info() {
            return coupon_info;
        }

        public String getMoney() {
            return money;
        }

        public String getYxq() {
            return yxq;
        }

        public int getLq() {
            return lq;
        }

        /**
         * lq is the only field with a setter, so it is the one value that can change after
         * loading; setting 1 marks the entry claimed under the class comment's rule.
         */
        public void setLq(int lq) {
            this.lq = lq;
        }
    }
}

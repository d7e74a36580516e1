/*
 * Wraps one result for a single package: id, money, desctext, rule and a couponlist of condition,
 * money and date strings. Money values are strings, so they must be parsed before arithmetic, and
 * an absent id reads 0.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class HsBkBean2 extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String money;
        private String desctext;
        private String rule;
        private List<CouponlistBean> couponlist;

        public int getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getDesctext() {
            return desctext;
        }

        public String getRule() {
            return rule;
        }

        public List<CouponlistBean> getCouponlist() {
            return couponlist;
        }

        /**
         * A separate type from HsBkBean's CouponlistBean and without coupon_num, so the two are
         * not interchangeable.
         */
        public static class CouponlistBean {
            private String condition;
            private String money;
            private String date;

            public String getCondition() {
                return condition;
            }

            public String getMoney() {
                return money;
            }

            public String getDate() {
                return date;
            }
        }
    }
}

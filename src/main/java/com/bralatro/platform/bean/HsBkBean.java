/*
 * Wraps one result holding a rule string and a red list, where each red entry describes a package
 * with prices and its own couponlist. Prices and coupon amounts are strings, so any sum or
 * comparison must parse them first and cope with text that is not a number. Reads go result, then
 * red, then couponlist, and each is null if never assigned.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class HsBkBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String rule;
        private List<RedBean> red;

        public String getRule() {
            return rule;
        }

        public List<RedBean> getRed() {
            return red;
        }

        /**
         * A red-envelope package for sale and the coupons it contains.
         */
        public static class RedBean {
            private int id;
            private String title;
            private String money;
            private String coupon_money;
            /**
             * A list of lines, unlike the single desctext string in HsBkBean2.
             */
            private List<String> desc;
            private List<CouponlistBean> couponlist;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getMoney() {
                return money;
            }

            public String getCoupon_money() {
                return coupon_money;
            }

            public List<String> getDesc() {
                return desc;
            }

            public List<CouponlistBean> getCouponlist() {
                return couponlist;
            }

            /**
             * This nested type differs from HsBkBean2's CouponlistBean, which lacks coupon_num, so
             * rows cannot be passed between the two without copying.
             */
            public static class CouponlistBean {
                private String condition;
                private String money;
                private String date;
                private String coupon_num;

                public String getCondition() {
                    return condition;
                }

                public String getMoney() {
                    return money;
                }

                public String getDate() {
                    return date;
                }

                public String getCoupon_num() {
                    return coupon_num;
                }
            }
        }
    }
}

/*
 * Carries one set of price figures for an order as a single ResultBean rather than a list: goods
 * price, two coupon values, total, order amount and user money.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

public class OrderDataBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * All six amounts are Strings, so none can be added or compared without parsing, and any
         * of them may be null.
         */
        private String goods_price;
        private String coupon_price_pp;
        private String coupon_price;
        private String total_amount;
        private String order_amount;
        private String user_money;

        public String getGoods_price() {
            return goods_price;
        }

        public String getCoupon_price_pp() {
            return coupon_price_pp;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getUser_money() {
            return user_money;
        }
    }
}

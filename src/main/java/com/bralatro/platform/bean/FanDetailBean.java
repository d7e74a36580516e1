/*
 * Carries one fan's profile for the shop: result holds the head image, nickname, order count and
 * money, all read-only.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

/**
 * One fan of the shop.
 */
public class FanDetailBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String headimg;
        private String nickname;
        /**
         * A plain int that reads 0 when missing, while money stays text and needs parsing before
         * sums or comparisons.
         */
        private int order_num;
        private String money;

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public int getOrder_num() {
            return order_num;
        }

        public String getMoney() {
            return money;
        }
    }
}

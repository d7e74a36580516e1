/*
 * Holds the lines as a list of ResultBean entries, each with a goods name, an image and a member
 * price; all three are strings read through getters.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * Goods of the order being commented on.
 */
public class CommentFoodInfoBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String goods_name;
        private String img;
        /**
         * Stays a string; parse it before any arithmetic.
         */
        private String member_goods_price;

        public String getGoods_name() {
            return goods_name;
        }

        public String getImg() {
            return img;
        }

        public String getMember_goods_price() {
            return member_goods_price;
        }
    }
}

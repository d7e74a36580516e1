/*
 * Holds a page of goods as a list of ResultBean entries. Each gives an id, a name, an image, three
 * money strings, an int buy count and a ShareinfoBean, through getters only.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * One page of goods (guess-you-like, brand goods, everybody-sells).
 */
public class CartMayLikeBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int goods_id;
        private String goods_name;
        private String img;
        private String shop_price;
        /**
         * Kept beside shop_price as text; nothing here compares the two or computes a discount.
         */
        private String original_price;
        private String commission;
        /**
         * An int, so a missing value reads 0 rather than null.
         */
        private int buy;
        private ShareinfoBean shareinfo;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getImg() {
            return img;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getCommission() {
            return commission;
        }

        public int getBuy() {
            return buy;
        }

        public ShareinfoBean getShareinfo() {
            return shareinfo;
        }
    }
}

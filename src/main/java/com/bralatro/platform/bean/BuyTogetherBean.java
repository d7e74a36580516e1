/*
 * Holds group-buy goods as a list of ResultBean entries. Each entry mixes price strings, two int
 * counts, a list of member avatar addresses and a ShareinfoBean. isonsale is the one field with a
 * setter, so it alone can be changed in place by a caller. A change stays on this object and is
 * not sent anywhere by this class.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * One page of group-buy (or 9.9) goods.
 */
public class BuyTogetherBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int goods_id;
        private String goods_name;
        private String img;
        private String shop_price;
        private String market_price;
        private String commission;
        private String titles;
        /**
         * groupMembersNum and goodsNum are ints; nothing here checks them against the size of
         * header.
         */
        private int groupMembersNum;
        private int goodsNum;
        /** "0" = not listed in the owner's store */
        private String isonsale;
        /** avatar addresses of members */
        private List<String> header;
        /**
         * May be null; ShareinfoBean is a same-package type whose fields are not read here.
         */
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

        public String getMarket_price() {
            return market_price;
        }

        public String getCommission() {
            return commission;
        }

        public String getTitles() {
            return titles;
        }

        public int getGroupMembersNum() {
            return groupMembersNum;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public String getIsonsale() {
            return isonsale;
        }

        /**
         * Compare it as a string with equals, not ==: "0" means not listed, so after setting "1" a
         * check of equals("0") turns false.
         */
        public void setIsonsale(String isonsale) {
            this.isonsale = isonsale;
        }

        public List<String> getHeader() {
            return header;
        }

        public ShareinfoBean getShareinfo() {
            return shareinfo;
        }
    }
}

/*
 * Holds a list of rows that mix two shapes in one type: goods fields such as goods_id, shop_price
 * and commission, and brand fields such as logo, brand_name and a list of goods. A reader picks
 * the shape from type and ignores the other group, whose fields then read null or 0. Only isonsale
 * has a setter, so it is the one value that can change after load, and total_page sits on every
 * row rather than on the wrapper.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

/**
 * Flash-sale rows: type 1 = a goods (state 1 = on sale, datetime its end in seconds), else a brand with three goods.
 */
public class MainFraType1Bean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * A string, so a pager must parse it before comparing it with a page number; each row
         * carries its own copy.
         */
        private String total_page;
        private int type;
        private int goods_id;
        private String goods_name;
        private String img;
        private String shop_price;
        private String commission;
        private int isonsale;
        private int state;
        /**
         * A string, so it must be parsed to a number before computing time left, and a null or
         * parse failure has to be handled.
         */
        private String datetime;
        private String logo;
        private String brand_name;
        private String titles;
        private String desc;
        private List<ListBean> list;
        private ShareinfoBean shareinfo;

        public String getTotal_page() {
            return total_page;
        }

        public int getType() {
            return type;
        }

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

        public String getCommission() {
            return commission;
        }

        public int getIsonsale() {
            return isonsale;
        }

        /**
         * Overwrites the loaded value in place with no range check.
         */
        public void setIsonsale(int isonsale) {
            this.isonsale = isonsale;
        }

        public int getState() {
            return state;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getLogo() {
            return logo;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getTitles() {
            return titles;
        }

        public String getDesc() {
            return desc;
        }

        public List<ListBean> getList() {
            return list;
        }

        public ShareinfoBean getShareinfo() {
            return shareinfo;
        }

        public static class ListBean {
            private int goods_id;
            private String goods_name;
            private String img;
            private String shop_price;
            /**
             * market_price sits beside shop_price only in these list entries, both as strings.
             */
            private String market_price;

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
        }
    }
}

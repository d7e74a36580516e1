/*
 * Holds a list of mixed entries in one shape: each ResultBean has an int type, both single-goods
 * fields and brand fields, a nested list of ListBean goods, and a ShareinfoBean. Nothing here
 * checks type or clears the fields that do not apply, so a caller that picks a layout by type will
 * read the unused fields as null or 0.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class TodayHotBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int type;
        private String goods_id;
        private String goods_name;
        private String img;
        /**
         * The prices, commission and ratio are text while goods_num and store_count are ints, so a
         * difference such as shop_price minus commission needs both values parsed; for example,
         * "20.00" and "3.50" give 16.5.
         */
        private String shop_price;
        private String market_price;
        private String commission;
        private String ratio;
        private int goods_num;
        private int store_count;
        private String brand_id;
        private String brand_name;
        private String logo;
        private String title;
        /**
         * Each ListBean repeats five of the goods fields above in a separate type, so a ResultBean
         * and a ListBean cannot be used in each other's place even when they share a goods_id.
         */
        private List<ListBean> list;
        private ShareinfoBean shareinfo;

        public int getType() {
            return type;
        }

        public String getGoods_id() {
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

        public String getRatio() {
            return ratio;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public int getStore_count() {
            return store_count;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getTitle() {
            return title;
        }

        public List<ListBean> getList() {
            return list;
        }

        public ShareinfoBean getShareinfo() {
            return shareinfo;
        }

        public static class ListBean {
            private String goods_id;
            private String goods_name;
            private String img;
            private String shop_price;
            private String market_price;

            public String getGoods_id() {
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

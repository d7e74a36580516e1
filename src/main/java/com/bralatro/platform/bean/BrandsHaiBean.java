/*
 * Lists brand groups two levels deep: each ResultBean carries brand header fields and its own list
 * of ListBean goods. A reader walks result, then each entry's list. Either list can be null, and
 * neither is replaced with an empty one. Only getters are defined.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * One page of running brand groups, each with its goods.
 */
public class BrandsHaiBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * brand_id is an int while the goods prices below are strings.
         */
        private int brand_id;
        private String brand_name;
        private String logo;
        private String img;
        private String title;
        private String desc;
        /**
         * Goods of this group; stays null when not filled.
         */
        private List<ListBean> list;

        public int getBrand_id() {
            return brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int goods_id;
            private String goods_name;
            private String img;
            /**
             * shop_price and commission are kept as strings, so any arithmetic on them needs a
             * parse first, and a non-numeric value would fail at that parse, not here.
             */
            private String shop_price;
            private String commission;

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
        }
    }
}

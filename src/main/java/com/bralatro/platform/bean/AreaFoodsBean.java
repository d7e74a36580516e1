/*
 * Holds the list of regional specialty sections. Each ResultBean is a region, with locationID,
 * nameCN and img, plus its GoodsBean list. Each goods item has its id, name, picture, price as
 * text, label, sales count and a ShareinfoBean. All fields are read-only after parsing.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * Regional specialty sections, each with its goods.
 */
public class AreaFoodsBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * An int, so a missing value reads as 0.
         */
        private int locationID;
        private String nameCN;
        private String img;
        /**
         * The goods shown in this region's section.
         */
        private List<GoodsBean> goods;

        public int getLocationID() {
            return locationID;
        }

        public String getNameCN() {
            return nameCN;
        }

        public String getImg() {
            return img;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private int goods_id;
            private String goods_name;
            private String img;
            /**
             * Kept as text and shown as sent, with no number parsing.
             */
            private String shop_price;
            private String label;
            /**
             * An int, so it reads 0 when the answer leaves it out.
             */
            private int sales_sum;
            /**
             * ShareinfoBean is a separate class that AreaFoodsDeBean's goods use too.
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

            public String getLabel() {
                return label;
            }

            public int getSales_sum() {
                return sales_sum;
            }

            public ShareinfoBean getShareinfo() {
                return shareinfo;
            }
        }
    }
}

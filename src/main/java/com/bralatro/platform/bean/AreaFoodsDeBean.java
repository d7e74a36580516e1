/*
 * Holds one region's page: a single ResultBean with the region picture and a page of GoodsBean
 * items. This GoodsBean has the same fields as AreaFoodsBean's, except that it has no sales count.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * One region's specialty page: its picture and one page of its goods.
 */
public class AreaFoodsDeBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String img;
        /**
         * One page of this region's goods.
         */
        private List<GoodsBean> goods;

        public String getImg() {
            return img;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * A type of its own, not AreaFoodsBean's GoodsBean, so the two cannot be swapped even
         * though their fields mostly match.
         */
        public static class GoodsBean {
            private int goods_id;
            private String goods_name;
            private String img;
            /**
             * Kept as text and shown as sent.
             */
            private String shop_price;
            private String label;
            /**
             * The same ShareinfoBean type that AreaFoodsBean's goods use.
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

            public ShareinfoBean getShareinfo() {
                return shareinfo;
            }
        }
    }
}

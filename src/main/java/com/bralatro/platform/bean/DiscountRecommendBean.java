/*
 * Holds one response of recommended discount brands: result carries a goods list, and each entry
 * pairs a brand id and logo with a goods name and a column title, all read through getters only.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * Recommended brands of the discount area.
 */
public class DiscountRecommendBean extends BaseBean {
    /**
     * Null until populated; goods is reached only through it, so check it before calling getGoods.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<GoodsBean> goods;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private int brand_id;
            private String brand_logo;
            private String goods_name;
            private String column_title;

            public int getBrand_id() {
                return brand_id;
            }

            public String getBrand_logo() {
                return brand_logo;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getColumn_title() {
                return column_title;
            }
        }
    }
}

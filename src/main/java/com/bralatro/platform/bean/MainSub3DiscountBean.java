/*
 * Holds a list of groups, each named by ad_name and carrying a goods list. Each goods entry has
 * id, name, remark, column_title and image plus its brand's id, name and logo, so brand data
 * repeats per goods rather than per group. A reader walks result, then goods, null-checking both
 * lists.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class MainSub3DiscountBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String ad_name;
        private List<GoodsBean> goods;

        public String getAd_name() {
            return ad_name;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private int goods_id;
            private String goods_name;
            private String goods_remark;
            private String column_title;
            private String img;
            /**
             * An int, so a goods with no brand reads 0 here while brand_name and brand_logo read
             * null.
             */
            private int brand_id;
            private String brand_name;
            private String brand_logo;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_remark() {
                return goods_remark;
            }

            public String getColumn_title() {
                return column_title;
            }

            public String getImg() {
                return img;
            }

            public int getBrand_id() {
                return brand_id;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public String getBrand_logo() {
                return brand_logo;
            }
        }
    }
}

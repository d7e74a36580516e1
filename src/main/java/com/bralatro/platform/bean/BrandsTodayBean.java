/*
 * Holds the deals as a list of ResultBean entries, each giving an image, a name, a reduce text and
 * a shop price, all strings read through getters.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * A brand's deals of the day; the store page shows the first.
 */
public class BrandsTodayBean extends BaseBean {
    /**
     * Reading the first entry needs a null check and a size check first, since the list may be
     * null or empty.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String img;
        private String goods_name;
        private String reduce;
        private String shop_price;

        public String getImg() {
            return img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getReduce() {
            return reduce;
        }

        public String getShop_price() {
            return shop_price;
        }
    }
}

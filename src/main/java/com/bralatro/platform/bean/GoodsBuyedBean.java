/*
 * Holds a list of goods entries, each with id, name, image, shop price, commission and shareinfo,
 * all read through getters only.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class GoodsBuyedBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int goods_id;
        private String goods_name;
        private String img;
        /**
         * Price and commission are strings; they must be parsed before any arithmetic.
         */
        private String shop_price;
        private String commission;
        /**
         * Null when the entry carries no share data.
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

        public String getCommission() {
            return commission;
        }

        public ShareinfoBean getShareinfo() {
            return shareinfo;
        }
    }
}

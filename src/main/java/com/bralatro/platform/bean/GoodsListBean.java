/*
 * Holds a list of goods entries: id, name, remark, title, image, shop and market prices,
 * commission, sales and counters, an is_top flag, a share URL and shareinfo. is_top is the only
 * field with a setter, so it alone can change after loading.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class GoodsListBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int goods_id;
        private String goods_name;
        private String goods_remark;
        private String title;
        private String img;
        /**
         * Both prices are strings; a difference such as 129.00 minus 99.00 needs both parsed
         * before subtracting.
         */
        private String shop_price;
        private String market_price;
        private String commission;
        private int sales_sum;
        /**
         * buy and onsalenum are ints that read 0 when absent.
         */
        private int buy;
        private int onsalenum;
        private int is_top;
        private String share_url;
        private ShareinfoBean shareinfo;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_remark() {
            return goods_remark;
        }

        public String getTitle() {
            return title;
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

        public int getSales_sum() {
            return sales_sum;
        }

        public int getBuy() {
            return buy;
        }

        public int getOnsalenum() {
            return onsalenum;
        }

        public int getIs_top() {
            return is_top;
        }

        /**
         * Changes only this entry's flag; the list order is untouched, so a screen showing top
         * entries first must reorder on its own.
         */
        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public String getShare_url() {
            return share_url;
        }

        public ShareinfoBean getShareinfo() {
            return shareinfo;
        }
    }
}

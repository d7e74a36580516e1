/*
 * Holds a list of goods rows with id, name, image, two title strings, prices, commission, an
 * on-sale flag, a share count and a nested shareinfo. is_on_sale and share_sum both have setters,
 * so they are the two fields that can change in place after load.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class MainFraType2Bean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int goods_id;
        private String goods_name;
        private String img;
        private String title;
        private String titles;
        private String shop_price;
        private String market_price;
        private String commission;
        private int is_on_sale;
        /**
         * Stored as a string, so raising it by one means parsing it, adding, and writing the text
         * back through setShare_sum; a null or non-numeric value fails the parse.
         */
        private String share_sum;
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

        public String getTitle() {
            return title;
        }

        public String getTitles() {
            return titles;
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

        public int getIs_on_sale() {
            return is_on_sale;
        }

        public void setIs_on_sale(int is_on_sale) {
            this.is_on_sale = is_on_sale;
        }

        public String getShare_sum() {
            return share_sum;
        }

        public void setShare_sum(String share_sum) {
            this.share_sum = share_sum;
        }

        public ShareinfoBean getShareinfo() {
            return shareinfo;
        }
    }
}

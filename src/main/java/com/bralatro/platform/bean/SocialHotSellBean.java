/*
 * Lists goods rows, each with id, name, image, price and commission strings, a share_url, an int
 * specialSale and a list of CommentBean entries that hold a content text and a headimg.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class SocialHotSellBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String goods_id;
        private String goods_name;
        private String img;
        private String shop_price;
        private String commission;
        /**
         * share_url is a plain string on the row itself; these rows carry no ShareinfoBean block,
         * unlike OptimumSelectionBean's rows.
         */
        private String share_url;
        /**
         * specialSale is an int that reads 0 when absent, the same as an explicit 0.
         */
        private int specialSale;
        private List<CommentBean> comment;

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

        public String getCommission() {
            return commission;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getSpecialSale() {
            return specialSale;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public static class CommentBean {
            private String content;
            private String headimg;

            public String getContent() {
                return content;
            }

            public String getHeadimg() {
                return headimg;
            }
        }
    }
}

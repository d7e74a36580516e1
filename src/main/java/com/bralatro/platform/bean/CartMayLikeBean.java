package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * One page of goods (guess-you-like, brand goods, everybody-sells).
 */
public class CartMayLikeBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int goods_id;
        private String goods_name;
        private String img;
        private String shop_price;
        private String original_price;
        private String commission;
        private int buy;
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

        public String getOriginal_price() {
            return original_price;
        }

        public String getCommission() {
            return commission;
        }

        public int getBuy() {
            return buy;
        }

        public ShareinfoBean getShareinfo() {
            return shareinfo;
        }

        public static class ShareinfoBean {
            private String share_img;
            private String share_url;
            private String share_describe;
            private String share_title;
            private String img_title_label;
            private String img_label;
            private String img_time_text;

            public String getShare_img() {
                return share_img;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getShare_describe() {
                return share_describe;
            }

            public String getShare_title() {
                return share_title;
            }

            public String getImg_title_label() {
                return img_title_label;
            }

            public String getImg_label() {
                return img_label;
            }

            public String getImg_time_text() {
                return img_time_text;
            }
        }
    }
}

package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

public class TodayBiTBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private GoodsBean goods;
        private CouponBean coupon;

        public GoodsBean getGoods() {
            return goods;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public static class GoodsBean {
            private int goods_id;
            private String goods_name;
            private String shop_price;
            private String img;
            private String titles;
            private String promotion;
            private String datetime;
            private ShareinfoBean shareinfo;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getShop_price() {
                return shop_price;
            }

            public String getImg() {
                return img;
            }

            public String getTitles() {
                return titles;
            }

            public String getPromotion() {
                return promotion;
            }

            public String getDatetime() {
                return datetime;
            }

            public ShareinfoBean getShareinfo() {
                return shareinfo;
            }

            public static class ShareinfoBean {
                private String share_url;
                private String share_img;
                private String share_title;
                private String share_describe;
                private String img_title_label;
                private String img_label;
                private String img_time_text;

                public String getShare_url() {
                    return share_url;
                }

                public String getShare_img() {
                    return share_img;
                }

                public String getShare_title() {
                    return share_title;
                }

                public String getShare_describe() {
                    return share_describe;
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

        public static class CouponBean {
            private String money;
            private int time;
            private String datetime;

            public String getMoney() {
                return money;
            }

            public int getTime() {
                return time;
            }

            public String getDatetime() {
                return datetime;
            }
        }
    }
}

/*
 * Holds a single result with one GoodsBean and one CouponBean side by side; either getter returns
 * null if that part was not filled. The goods part also carries a ShareinfoBean, the same
 * top-level type of this package that TodayHotBean items hold, so a change to that class affects
 * both beans.
 */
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
            /**
             * goods_id is an int here, while TodayHotBean, TieziDetailBean and UpStorerBean keep
             * goods_id as a String.
             */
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
        }

        public static class CouponBean {
            private String money;
            /**
             * time is an int and datetime is text; the class stores both as received and derives
             * neither from the other or from GoodsBean's own datetime.
             */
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

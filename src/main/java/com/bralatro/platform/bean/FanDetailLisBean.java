/*
 * Holds one page of a fan's orders: result is a list of orders, each with a title, date, status
 * text, amount, discount and its goods. Each goods entry gives name, image, spec text, quantity,
 * member price and commission. Every member is a getter, so the data is read as it came.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * One page of a fan's orders in the shop.
 */
public class FanDetailLisBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String title;
        private String date;
        private String order_status_desc;
        /**
         * amount and discount are strings, not numbers; any total must parse them, and a null or
         * non-numeric value would fail at that parse, not here.
         */
        private String amount;
        private String discount;
        private List<GoodsBean> goods;

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }

        public String getOrder_status_desc() {
            return order_status_desc;
        }

        public String getAmount() {
            return amount;
        }

        public String getDiscount() {
            return discount;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private String goods_name;
            private String img;
            private String spec_key_name;
            /**
             * The only numeric field of a goods entry; it reads 0 if absent.
             */
            private int goods_num;
            private String member_goods_price;
            private String commission;

            public String getGoods_name() {
                return goods_name;
            }

            public String getImg() {
                return img;
            }

            public String getSpec_key_name() {
                return spec_key_name;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public String getMember_goods_price() {
                return member_goods_price;
            }

            public String getCommission() {
                return commission;
            }
        }
    }
}

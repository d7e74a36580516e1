/*
 * Models the order confirmation response as one ResultBean. The result holds the address fields, a
 * coupon summary, the user's balance, a CartPriceInfoBean of price strings and a list of
 * CartListBean supplier groups, each with its GoodslistBean lines. Every nested class has getters
 * only, so a screen reads from result down through cartList to goodslist and cannot edit anything
 * in place. Amounts are strings throughout, with goods_num the only int among the lines, so values
 * must be parsed before any sum.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * Order confirmation page: address, coupon, balance, price summary and the cart grouped by supplier.
 */
public class Cart2Bean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /** address of the invoice page */
        private String invoice;
        /** 0 = the user has no address */
        private int address_id;
        /**
         * A list, so the entry matching address_id has to be found by AddressBean id. When
         * address_id is 0 this list may be null or empty.
         */
        private List<AddressBean> address;
        /**
         * A balance at the result level; CartPriceInfoBean has its own user_money, and nothing
         * here ties the two values together.
         */
        private String user_money;
        /**
         * Read type first: 1 means a coupon applies, and any other value, including the unfilled
         * default 0, does not.
         */
        private CouponinfoBean couponinfo;
        /**
         * A price summary whose seven values are all strings as sent; none is parsed or checked
         * against the others here.
         */
        private CartPriceInfoBean cartPriceInfo;
        private List<CartListBean> cartList;

        public String getInvoice() {
            return invoice;
        }

        public int getAddress_id() {
            return address_id;
        }

        public List<AddressBean> getAddress() {
            return address;
        }

        public String getUser_money() {
            return user_money;
        }

        public CouponinfoBean getCouponinfo() {
            return couponinfo;
        }

        public CartPriceInfoBean getCartPriceInfo() {
            return cartPriceInfo;
        }

        public List<CartListBean> getCartList() {
            return cartList;
        }

        public static class AddressBean {
            private int id;
            private String name;
            private String tel;
            private String address;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }

            public String getAddress() {
                return address;
            }
        }

        public static class CouponinfoBean {
            /** 1 = a coupon applies */
            private int type;
            private String title;

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class CartPriceInfoBean {
            private String goods_price;
            private String total_amount;
            private String order_amount;
            /**
             * pp_discount and pt_discount are two separate discount strings; nothing here
             * subtracts them from total_amount or checks order_amount.
             */
            private String pp_discount;
            private String pt_discount;
            private String user_money;
            private String shipping_price;

            public String getGoods_price() {
                return goods_price;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public String getPp_discount() {
                return pp_discount;
            }

            public String getPt_discount() {
                return pt_discount;
            }

            public String getUser_money() {
                return user_money;
            }

            public String getShipping_price() {
                return shipping_price;
            }
        }

        public static class CartListBean {
            /**
             * Groups lines by supplier id. discount and price belong to the group, and nothing
             * here recomputes them from its goodslist.
             */
            private int suppliers_id;
            private String title;
            private String discount;
            private String price;
            private List<GoodslistBean> goodslist;

            public int getSuppliers_id() {
                return suppliers_id;
            }

            public String getTitle() {
                return title;
            }

            public String getDiscount() {
                return discount;
            }

            public String getPrice() {
                return price;
            }

            public List<GoodslistBean> getGoodslist() {
                return goodslist;
            }

            public static class GoodslistBean {
                private String goods_name;
                private String img;
                private String spec_key_name;
                /**
                 * The only int among the line fields. The rest are strings, so member_goods_price
                 * must be parsed before it can be combined with this count.
                 */
                private int goods_num;
                private String member_goods_price;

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
            }
        }
    }
}

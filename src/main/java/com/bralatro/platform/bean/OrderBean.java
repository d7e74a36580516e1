/*
 * Describes a list of orders in three levels: each ResultBean is one order with its sn, status
 * code and amounts, its list splits it into ListBean parts per supplier, and each part holds
 * GoodsBean rows. All fields start null or 0, and apart from GoodsBean's order_id none has a
 * setter here.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class OrderBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String order_sn;
        private String order_status_code;
        /**
         * total_amount and discount_amount are Strings, so any arithmetic on them needs parsing
         * and a null check first.
         */
        private String total_amount;
        private String discount_amount;
        private List<ListBean> list;

        public int getId() {
            return id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_status_code() {
            return order_status_code;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * This order_id on the supplier part is read-only here, while the GoodsBean rows below
             * keep their own copy of an order id that can be reassigned.
             */
            private int order_id;
            private String order_status_desc;
            private String suppliers_name;
            private List<GoodsBean> goods;

            public int getOrder_id() {
                return order_id;
            }

            public String getOrder_status_desc() {
                return order_status_desc;
            }

            public String getSuppliers_name() {
                return suppliers_name;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public static class GoodsBean {
                private int order_id;
                private String goods_name;
                private String img;
                private String spec_key_name;
                /**
                 * goods_num is text, not an int; a count such as "2" must be parsed before it can
                 * be used in a sum.
                 */
                private String goods_num;
                private String member_goods_price;

                public int getOrder_id() {
                    return order_id;
                }

                /**
                 * The one setter in this tree; it lets code stamp a goods row with an order id,
                 * for example by copying ListBean.getOrder_id() into it, so a row handed on alone
                 * still carries its order.
                 */
                public void setOrder_id(int order_id) {
                    this.order_id = order_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getImg() {
                    return img;
                }

                public String getSpec_key_name() {
                    return spec_key_name;
                }

                public String getGoods_num() {
                    return goods_num;
                }

                public String getMember_goods_price() {
                    return member_goods_price;
                }
            }
        }
    }
}

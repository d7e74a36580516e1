/*
 * Holds a parsed order listing in three nested levels: each ResultBean is one order with its
 * amounts and a list of ListBean entries, and each ListBean holds its own list of GoodsBean items.
 * Callers walk getResult(), then getList(), then getGoods(). Nothing here initialises the lists,
 * so any level can be null when its field was never filled. The two deeper levels have setters for
 * buystate and user_id (and GoodsBean also for order_id), and each setter changes only the object
 * it is called on.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class StoreOrderBean extends BaseBean {
    /**
     * getResult returns this same list reference, not a copy, so sorting or removing items through
     * it changes the bean itself.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Static, so it can be created without an enclosing StoreOrderBean instance and holds no
     * reference to one.
     */
    public static class ResultBean {
        private int id;
        private String order_sn;
        private String order_status_code;
        /**
         * order_amount and discount_amount are text, so arithmetic or comparison needs parsing
         * first; as Strings, "10.00" sorts before "9.50" because '1' precedes '9'.
         */
        private String order_amount;
        private String discount_amount;
        /**
         * buystate and user_id appear here, in ListBean and in GoodsBean as separate fields, and
         * nothing copies a value from one level to another.
         */
        private int buystate;
        private String user_id;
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

        public String getOrder_amount() {
            return order_amount;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public int getBuystate() {
            return buystate;
        }

        public String getUser_id() {
            return user_id;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * order_id is an int here but a String in GoodsBean, so matching a goods item to its
             * entry needs a conversion; for example, String.valueOf(12) equals "12".
             */
            private int order_id;
            private String order_status_desc;
            private String date;
            private int buystate;
            private String user_id;
            private List<GoodsBean> goods;

            public int getOrder_id() {
                return order_id;
            }

            public String getOrder_status_desc() {
                return order_status_desc;
            }

            public String getDate() {
                return date;
            }

            public int getBuystate() {
                return buystate;
            }

            /**
             * Changes only this entry's buystate; the enclosing ResultBean and this entry's goods
             * keep their own values.
             */
            public void setBuystate(int buystate) {
                this.buystate = buystate;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public static class GoodsBean {
                private String order_id;
                private int buystate;
                private String user_id;
                private String goods_name;
                private String img;
                private String spec_key_name;
                /**
                 * goods_num is text like the price fields, so a quantity of "2" must be parsed
                 * before it can be multiplied by member_goods_price.
                 */
                private String goods_num;
                private String member_goods_price;
                private String commission;

                public String getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
                }

                public int getBuystate() {
                    return buystate;
                }

                public void setBuystate(int buystate) {
                    this.buystate = buystate;
                }

                public String getUser_id() {
                    return user_id;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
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

                public String getCommission() {
                    return commission;
                }
            }
        }
    }
}

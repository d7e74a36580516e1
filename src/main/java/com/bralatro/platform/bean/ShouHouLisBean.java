/*
 * Follows the same shape as the order list with fewer fields: each ResultBean has a desc text and
 * two amounts, its list breaks into ListBean parts by supplier, and each part holds GoodsBean
 * rows. Unlike OrderBean, no field here has a setter, so the whole tree is read-only through this
 * class.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class ShouHouLisBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String desc;
        /**
         * discount_amount and order_amount are Strings; parse them, and handle null, before any
         * arithmetic.
         */
        private String discount_amount;
        private String order_amount;
        private List<ListBean> list;

        public String getDesc() {
            return desc;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int order_id;
            private String suppliers_name;
            private List<GoodsBean> goods;

            public int getOrder_id() {
                return order_id;
            }

            public String getSuppliers_name() {
                return suppliers_name;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public static class GoodsBean {
                private String goods_name;
                private String img;
                private String spec_key_name;
                private String goods_num;
                /**
                 * goods_num and member_goods_price are text; a quantity of "2" at "5.00" gives a
                 * line total of 10.00 only after both are parsed.
                 */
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

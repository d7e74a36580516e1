/*
 * Holds the full detail of one order as a single ResultBean: identity and status, a series of time
 * strings, a logistics string, money figures, consignee contact and address, an int return_detail
 * and the list of goods lines. No value is derived here; every getter returns its field as stored,
 * null or 0 if it was never set.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class OrderDetailBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int order_id;
        private String order_sn;
        private String order_status_code;
        private String order_status_desc;
        private String title;
        /**
         * The five time fields from addtime through endtime are plain Strings; any formatting or
         * date arithmetic happens outside this class, and any of them may be null or empty.
         */
        private String addtime;
        private String paytime;
        private String shippingtime;
        private String confirmtime;
        private String endtime;
        /**
         * logistics_data is a single String, not a nested bean, so any structure inside it is left
         * for the caller to parse.
         */
        private String logistics_data;
        /**
         * The money figures are Strings; parse them before any arithmetic such as checking a
         * total, and treat null as a missing value.
         */
        private String goods_price;
        private String discount_amount;
        private String user_money;
        private String total_amount;
        private String order_amount;
        private String consignee;
        private String mobile;
        private String address;
        /**
         * return_detail is an int that reads 0 when absent; its meaning is not decided in this
         * class.
         */
        private int return_detail;
        private List<GoodsListBean> goods_list;

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_status_code() {
            return order_status_code;
        }

        public String getOrder_status_desc() {
            return order_status_desc;
        }

        public String getTitle() {
            return title;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getPaytime() {
            return paytime;
        }

        public String getShippingtime() {
            return shippingtime;
        }

        public String getConfirmtime() {
            return confirmtime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getLogistics_data() {
            return logistics_data;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public String getUser_money() {
            return user_money;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public int getReturn_detail() {
            return return_detail;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {
            /**
             * Each goods line keeps its own order_id, which the setter below can overwrite, next
             * to a String rec_id and a String goods_id.
             */
            private int order_id;
            private String rec_id;
            private String goods_id;
            private String goods_name;
            private String img;
            private String spec_key_name;
            /**
             * goods_num and member_goods_price are text as well; a line with quantity "3" at price
             * "10.00" needs both parsed before a line total of 30.00 can be worked out.
             */
            private String goods_num;
            private String member_goods_price;

            public int getOrder_id() {
                return order_id;
            }

            /**
             * The one mutable field in this tree; a caller can copy ResultBean.getOrder_id() into
             * each line before passing the lines on by themselves.
             */
            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public String getRec_id() {
                return rec_id;
            }

            public String getGoods_id() {
                return goods_id;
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

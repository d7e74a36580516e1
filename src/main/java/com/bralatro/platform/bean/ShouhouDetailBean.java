/*
 * Holds one record as a single ResultBean: a String rec_id, int type and status codes with a
 * status_text, an addtime string, two remaining-time longs, one GoodsBean, one ReturnAddressBean
 * and a list of ShippingBean entries. There are only getters, so nothing here changes once the
 * object is filled.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class ShouhouDetailBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String rec_id;
        private int type;
        private int status;
        private String status_text;
        private String addtime;
        /**
         * The two remaining times are longs, not Strings, and default to 0, so a caller counting
         * down cannot tell a zero remaining time from a missing one. Their unit is not fixed in
         * this class.
         */
        private long check_remaining_time;
        private long send_back_remaining_time;
        private GoodsBean goods;
        private ReturnAddressBean return_address;
        private List<ShippingBean> shipping;

        public String getRec_id() {
            return rec_id;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getAddtime() {
            return addtime;
        }

        public long getCheck_remaining_time() {
            return check_remaining_time;
        }

        public long getSend_back_remaining_time() {
            return send_back_remaining_time;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public ReturnAddressBean getReturn_address() {
            return return_address;
        }

        public List<ShippingBean> getShipping() {
            return shipping;
        }

        public static class GoodsBean {
            private String goods_name;
            private String img;
            private String price;

            public String getGoods_name() {
                return goods_name;
            }

            public String getImg() {
                return img;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class ReturnAddressBean {
            /**
             * ReturnAddressBean has its own int status, separate from the outer status field, so
             * reading the wrong getter yields a different code.
             */
            private int status;
            private String name;
            private String mobile;
            private String address;

            public int getStatus() {
                return status;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAddress() {
                return address;
            }
        }

        public static class ShippingBean {
            /**
             * shipping_id is a String, and the entries come as a list that is null when unset, so
             * callers should check before iterating.
             */
            private String shipping_id;
            private String shipping_name;

            public String getShipping_id() {
                return shipping_id;
            }

            public String getShipping_name() {
                return shipping_name;
            }
        }
    }
}

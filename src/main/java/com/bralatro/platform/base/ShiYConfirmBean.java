/*
 * Holds the trial application answer: getResult gives one ResultBean. Its address_id, name, tel
 * and address describe the default address, and img, goods_name, key_name and price describe the
 * goods. The beans have only getters, so their values come from the parsed answer.
 */
package com.bralatro.platform.base;

import com.ralnoren.library.bean.BaseBean;

/**
 * Trial application page: the goods and the default address.
 */
public class ShiYConfirmBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /** 0 = no address */
        private int address_id;
        /**
         * name, tel and address are the receiver, phone and text of the address that address_id
         * identifies.
         */
        private String name;
        private String tel;
        private String address;
        private String img;
        private String goods_name;
        private String key_name;
        /**
         * The price is kept as text and shown as sent, with no number parsing.
         */
        private String price;

        public int getAddress_id() {
            return address_id;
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

        public String getImg() {
            return img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getKey_name() {
            return key_name;
        }

        public String getPrice() {
            return price;
        }
    }
}

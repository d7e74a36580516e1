/*
 * Holds a page as a list of ResultBean lines. Each gives a goods name, an image, spec text, a
 * member price, an int quantity, a commission and two time strings, all read through getters.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * One page of commissions waiting to be credited.
 */
public class DaiRuZhangBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String goods_name;
        private String img;
        private String spec_key_name;
        private String member_goods_price;
        /**
         * The only int field, so a missing value reads 0 while the others read null.
         */
        private int goods_num;
        private String commission;
        /**
         * addtime and entrytime are kept as strings; nothing here parses them or checks which
         * comes first.
         */
        private String addtime;
        private String entrytime;

        public String getGoods_name() {
            return goods_name;
        }

        public String getImg() {
            return img;
        }

        public String getSpec_key_name() {
            return spec_key_name;
        }

        public String getMember_goods_price() {
            return member_goods_price;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public String getCommission() {
            return commission;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getEntrytime() {
            return entrytime;
        }
    }
}

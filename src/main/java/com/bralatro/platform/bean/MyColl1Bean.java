/*
 * Holds a list of goods rows with an int goods_id and name, img and member_goods_price strings.
 * There is no setter, so rows cannot be changed through this class, and the price must be parsed
 * before arithmetic.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class MyColl1Bean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int goods_id;
        private String goods_name;
        private String img;
        private String member_goods_price;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getImg() {
            return img;
        }

        public String getMember_goods_price() {
            return member_goods_price;
        }
    }
}

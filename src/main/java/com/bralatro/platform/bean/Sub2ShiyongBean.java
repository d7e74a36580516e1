/*
 * Holds a list of items, each with only an int id, an image string and a shop_price kept as text,
 * so the price needs parsing before any arithmetic.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class Sub2ShiyongBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String img;
        private String shop_price;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getShop_price() {
            return shop_price;
        }
    }
}

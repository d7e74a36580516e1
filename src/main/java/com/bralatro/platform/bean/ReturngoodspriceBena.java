/*
 * Wraps one ResultBean that pairs a price String with an int max_num, which reads 0 when it was
 * never set.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

public class ReturngoodspriceBena extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String price;
        private int max_num;

        public String getPrice() {
            return price;
        }

        public int getMax_num() {
            return max_num;
        }
    }
}

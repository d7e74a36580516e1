/*
 * Carries the cart-count answer: the BaseBean envelope's code and msg, plus a nested result object
 * holding the int count.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

/**
 * Number of entries in the user's cart.
 */
public class CartCounyBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int count;

        public int getCount() {
            return count;
        }
    }
}

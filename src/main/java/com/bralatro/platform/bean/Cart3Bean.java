/*
 * Carries the server's answer to placing an order: the BaseBean envelope plus a result object
 * holding the order's order_sn string.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

/**
 * The order just placed.
 */
public class Cart3Bean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String order_sn;

        public String getOrder_sn() {
            return order_sn;
        }
    }
}

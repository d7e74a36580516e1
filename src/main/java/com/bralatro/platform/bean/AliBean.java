package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

/**
 * Alipay order string for an order to pay.
 */
public class AliBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String response;

        public String getResponse() {
            return response;
        }
    }
}

package com.bralatro.platform.base;

import com.ralnoren.library.bean.BaseBean;

/**
 * Answer of the forgotten-password check: the key that allows setting a new password.
 */
public class PhoneVerifyBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String key;

        public String getKey() {
            return key;
        }
    }
}

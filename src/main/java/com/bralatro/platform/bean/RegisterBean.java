/*
 * Wraps a single ResultBean holding the user_id as a String; getResult returns null if no result
 * was set.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

public class RegisterBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String user_id;

        public String getUser_id() {
            return user_id;
        }
    }
}

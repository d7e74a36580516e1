/*
 * Wraps one result with a reason list of strings and a xieyi string; the list is null, not empty,
 * when never assigned.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class LogoutReasonBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<String> reason;
        private String xieyi;

        public List<String> getReason() {
            return reason;
        }

        public String getXieyi() {
            return xieyi;
        }
    }
}

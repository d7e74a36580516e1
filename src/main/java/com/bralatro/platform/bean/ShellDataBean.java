/*
 * Wraps one nested result object of four account-related fields on top of BaseBean. Every value is
 * kept as a raw string, so any numeric use needs parsing by the caller.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

public class ShellDataBean extends BaseBean {
    /**
     * Null until setResult is called or the payload fills it.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be created without an outer ShellDataBean instance.
     */
    public static class ResultBean {
        /**
         * Fields keep their underscore names, which Gson's default naming uses as the JSON keys.
         */
        private String account;
        private String user_shell;
        private String account_entry;
        private String red_envelopes;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getUser_shell() {
            return user_shell;
        }

        public void setUser_shell(String user_shell) {
            this.user_shell = user_shell;
        }

        public String getAccount_entry() {
            return account_entry;
        }

        public void setAccount_entry(String account_entry) {
            this.account_entry = account_entry;
        }

        public String getRed_envelopes() {
            return red_envelopes;
        }

        public void setRed_envelopes(String red_envelopes) {
            this.red_envelopes = red_envelopes;
        }
    }
}

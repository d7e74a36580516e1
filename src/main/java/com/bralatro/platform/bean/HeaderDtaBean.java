/*
 * Wraps one result with a nickname and a headimg string; both have getters only, so each stays
 * null until assigned by reflection.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

public class HeaderDtaBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String nickname;
        private String headimg;

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }
    }
}

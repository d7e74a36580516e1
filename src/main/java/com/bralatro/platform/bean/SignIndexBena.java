/*
 * Wraps one ResultBean with a user_award text, int sign and days counters, a signRule text, a
 * nickname and a headimg.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

public class SignIndexBena extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String user_award;
        private int sign;
        private int days;
        private String signRule;
        private String nickname;
        private String headimg;

        public String getUser_award() {
            return user_award;
        }

        public int getSign() {
            return sign;
        }

        /**
         * sign is the one field with a setter, so a caller can change the local value, for example
         * to 1, without reloading the whole bean.
         */
        public void setSign(int sign) {
            this.sign = sign;
        }

        public int getDays() {
            return days;
        }

        public String getSignRule() {
            return signRule;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }
    }
}

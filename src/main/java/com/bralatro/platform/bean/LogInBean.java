/*
 * Wraps one result with the user's id, profile strings, user_token, level and shop links.
 * user_level and shop_id are ints, so absent values read 0, while header_state stays a string and
 * must be compared as text, not as a number.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

/**
 * Login answer; user_level 1 = ordinary user, above 1 = store owner. header_state "1" = inviter bound.
 */
public class LogInBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int user_id;
        private String nickname;
        private String mobile;
        private String headimg;
        private String user_token;
        private int user_level;
        private int shop_id;
        /**
         * header_shop_id is a string while shop_id is an int, so comparing them needs a conversion
         * first.
         */
        private String header_shop_id;
        private String header_shop_code;
        private String header_state;

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHeadimg() {
            return headimg;
        }

        /**
         * Returned exactly as stored; this class neither persists nor refreshes it.
         */
        public String getUser_token() {
            return user_token;
        }

        public int getUser_level() {
            return user_level;
        }

        public int getShop_id() {
            return shop_id;
        }

        public String getHeader_shop_id() {
            return header_shop_id;
        }

        public String getHeader_shop_code() {
            return header_shop_code;
        }

        public String getHeader_state() {
            return header_state;
        }
    }
}

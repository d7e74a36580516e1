/*
 * Response model for a user profile result, with nickname, head image, profile text and the
 * collection, fans, follow and praiseShare counts all kept as strings, plus an int follow_state.
 * Only follow_state has a setter, so it is the one field callers can change after the object is
 * filled.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

public class ZhuyeBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String nickname;
        private String headimg;
        private String personal_profile;
        private String collection;
        private String fans;
        private String follow;
        private String praiseShare;
        private int follow_state;

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getPersonal_profile() {
            return personal_profile;
        }

        public String getCollection() {
            return collection;
        }

        public String getFans() {
            return fans;
        }

        public String getFollow() {
            return follow;
        }

        public String getPraiseShare() {
            return praiseShare;
        }

        public int getFollow_state() {
            return follow_state;
        }

        /**
         * Updates the held follow_state in place; every other field keeps the value it was read
         * with.
         */
        public void setFollow_state(int follow_state) {
            this.follow_state = follow_state;
        }
    }
}

/*
 * Holds a list of user rows with the same fields as GuanZhuBean, but as a separate type, so rows
 * cannot be passed between the two without copying.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

/**
 * Friends; follow_state 0 = not followed, 1 = followed, 2 = mutual.
 */
public class MyFriendsListBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int user_id;
        private String nickname;
        private String headimg;
        private String personal_profile;
        private int follow_state;

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getPersonal_profile() {
            return personal_profile;
        }

        public int getFollow_state() {
            return follow_state;
        }

        /**
         * Stores any int without checking it against the three codes in the class comment.
         */
        public void setFollow_state(int follow_state) {
            this.follow_state = follow_state;
        }
    }
}

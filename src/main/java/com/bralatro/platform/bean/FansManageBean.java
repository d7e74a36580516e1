/*
 * Holds one page of the shop's fans; each entry gives a user id, nickname, head image, title,
 * profile text, money and a type that tells the owner from own and ordinary fans. All fields are
 * read-only.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * One page of the shop's fans.
 */
public class FansManageBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int user_id;
        private String nickname;
        private String headimg;
        private String title;
        private String personal_profile;
        private String money;
        /** 0 = the owner, 1 = own fan, 2 = ordinary fan */
        private int type;

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getTitle() {
            return title;
        }

        public String getPersonal_profile() {
            return personal_profile;
        }

        public String getMoney() {
            return money;
        }

        /**
         * Returns 0, the owner's code, also when the type key is missing, so a missing value can't
         * be told apart from the owner.
         */
        public int getType() {
            return type;
        }
    }
}

/*
 * Holds one user's profile as a single ResultBean with ids, contact and shop fields, several
 * values such as shell, loan, coupon and user_money kept as text, and a nested InfoAuthBean. Of
 * the two nested classes, only InfoAuthBean implements Serializable.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.io.Serializable;

/**
 * InfoAuthBean is Serializable because it travels as the "authInfo" extra.
 */
public class UserBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * user_id is an int here, while StoreOrderBean keeps user_id as a String, so comparing the
         * two needs String.valueOf or Integer.parseInt.
         */
        private int user_id;
        private String nickname;
        private String headimg;
        private String mobile;
        private String personal_profile;
        private String wechat;
        private int user_level;
        private String shop_id;
        private String header_shop_id;
        private String header_shop_code;
        private String shell;
        private String loan;
        private String coupon;
        /**
         * shell, loan, coupon and user_money are Strings, so summing or comparing them needs
         * parsing; as text, "100" sorts before "20".
         */
        private String user_money;
        private String growthValue;
        /**
         * is_cashauth is text rather than a boolean, so a check must compare it against the exact
         * string value received.
         */
        private String is_cashauth;
        private InfoAuthBean info_auth;

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPersonal_profile() {
            return personal_profile;
        }

        public String getWechat() {
            return wechat;
        }

        public int getUser_level() {
            return user_level;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getHeader_shop_id() {
            return header_shop_id;
        }

        public String getHeader_shop_code() {
            return header_shop_code;
        }

        public String getShell() {
            return shell;
        }

        public String getLoan() {
            return loan;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getUser_money() {
            return user_money;
        }

        public String getGrowthValue() {
            return growthValue;
        }

        public String getIs_cashauth() {
            return is_cashauth;
        }

        public InfoAuthBean getInfo_auth() {
            return info_auth;
        }

        /**
         * All six fields are Strings, which are Serializable, so an InfoAuthBean can be written on
         * its own; writing the enclosing ResultBean through ObjectOutputStream would throw
         * NotSerializableException because ResultBean does not implement Serializable.
         */
        public static class InfoAuthBean implements Serializable {
            private String user_name;
            private String IDcard;
            private String bank_number;
            private String bank_name;
            private String province;
            private String city;

            public String getUser_name() {
                return user_name;
            }

            public String getIDcard() {
                return IDcard;
            }

            public String getBank_number() {
                return bank_number;
            }

            public String getBank_name() {
                return bank_name;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }
        }
    }
}

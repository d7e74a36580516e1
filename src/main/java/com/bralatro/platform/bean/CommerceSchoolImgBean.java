/*
 * Carries one ResultBean with a UserBean, a list of ClassBean tiles and a list of ListBean
 * articles. The tiles come from a JSON key named class, which Gson maps onto classX through
 * @SerializedName because class is a reserved word in Java. Every nested class offers read-only
 * getters only.
 */
package com.bralatro.platform.bean;

import com.google.gson.annotations.SerializedName;
import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * Head of the school page: the user, four class tiles and four featured articles.
 */
public class CommerceSchoolImgBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private UserBean user;
        /**
         * Without this annotation Gson would look for a key named classX and leave the list null.
         */
        @SerializedName("class")
        private List<ClassBean> classX;
        /**
         * Nothing here limits either list to four entries, so a screen that expects four must
         * check the size.
         */
        private List<ListBean> list;

        public UserBean getUser() {
            return user;
        }

        public List<ClassBean> getClassX() {
            return classX;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class UserBean {
            private String headimg;
            private String nickname;
            private String info;

            public String getHeadimg() {
                return headimg;
            }

            public String getNickname() {
                return nickname;
            }

            public String getInfo() {
                return info;
            }
        }

        public static class ClassBean {
            private String title;
            private String pic;

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }
        }

        /**
         * Has the same three fields as CommerceSchoolBean's items but is a separate type, so one
         * cannot be passed where the other is expected.
         */
        public static class ListBean {
            private String news_title;
            private String news_pic;
            private String url;

            public String getNews_title() {
                return news_title;
            }

            public String getNews_pic() {
                return news_pic;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}

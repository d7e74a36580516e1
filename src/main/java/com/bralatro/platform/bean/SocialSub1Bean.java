/*
 * Lists posts: each ResultBean has id and type ints, title and titles strings, a label, a number
 * string, a header list of strings, praise and praise_num ints with setters, a UserBean author and
 * FileBean files with a width and height.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class SocialSub1Bean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private int type;
        private String title;
        private String titles;
        private String label;
        private String number;
        private List<String> header;
        /**
         * praise and praise_num are the only writable fields here; a caller can change them
         * together in place, for example praise from 0 to 1 and praise_num from 7 to 8, and the
         * bean keeps whatever values it is given with no range check.
         */
        private int praise;
        private int praise_num;
        private UserBean user;
        private List<FileBean> file;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getTitles() {
            return titles;
        }

        public String getLabel() {
            return label;
        }

        public String getNumber() {
            return number;
        }

        public List<String> getHeader() {
            return header;
        }

        public int getPraise() {
            return praise;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }

        public int getPraise_num() {
            return praise_num;
        }

        public void setPraise_num(int praise_num) {
            this.praise_num = praise_num;
        }

        public UserBean getUser() {
            return user;
        }

        public List<FileBean> getFile() {
            return file;
        }

        public static class UserBean {
            private int user_id;
            private String nickname;
            private String headimg;

            public int getUser_id() {
                return user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeadimg() {
                return headimg;
            }
        }

        public static class FileBean {
            private String path;
            /**
             * width and height are ints that default to 0; a caller that works out an aspect ratio
             * from them, for example 1080 by 1920, must guard against a height of 0.
             */
            private int width;
            private int height;

            public String getPath() {
                return path;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }
        }
    }
}

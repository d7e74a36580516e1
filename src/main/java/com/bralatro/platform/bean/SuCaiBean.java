/*
 * Holds a list of items, each with text fields, a list of header strings, a list of FileBean
 * entries that each wrap one path, and one UserBean carrying a nickname and headimg.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class SuCaiBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String title;
        private String content;
        private String proposal;
        /**
         * share_num is text here, while TieziDetailBean keeps share_num as an int, so the two
         * cannot be compared without parsing.
         */
        private String share_num;
        /**
         * header is a plain list of Strings, whereas file wraps each path in a FileBean; either
         * getter returns null if its list was never set.
         */
        private List<String> header;
        private List<FileBean> file;
        private UserBean user;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getProposal() {
            return proposal;
        }

        public String getShare_num() {
            return share_num;
        }

        public List<String> getHeader() {
            return header;
        }

        public List<FileBean> getFile() {
            return file;
        }

        public UserBean getUser() {
            return user;
        }

        public static class FileBean {
            private String path;

            public String getPath() {
                return path;
            }
        }

        public static class UserBean {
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
}

/*
 * Carries a goods item's comment list inside result; each comment has author fields, text, spec,
 * counters, a follow flag, an is_community marker and a list of files with paths. Only praise and
 * userpraise have setters, so those two can change on the loaded object while every other field
 * stays as received.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class GoodsCommentBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<CommentlistBean> commentlist;

        public List<CommentlistBean> getCommentlist() {
            return commentlist;
        }

        /**
         * is_community 1: a community post shown among the comments.
         */
        public static class CommentlistBean {
            private int comment_id;
            private String nickname;
            private String headimg;
            private String content;
            private String spec;
            private String title;
            private String personal_profile;
            private int praise;
            private int share;
            private int userpraise;
            private int follow;
            /**
             * Any value other than 1, including the default 0 when absent, falls outside the
             * community case.
             */
            private int is_community;
            private List<FileBean> file;

            public int getComment_id() {
                return comment_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getContent() {
                return content;
            }

            public String getSpec() {
                return spec;
            }

            public String getTitle() {
                return title;
            }

            public String getPersonal_profile() {
                return personal_profile;
            }

            public int getPraise() {
                return praise;
            }

            /**
             * Overwrites the count with no bounds check; a caller adding or removing one must keep
             * it from dropping below 0 itself.
             */
            public void setPraise(int praise) {
                this.praise = praise;
            }

            public int getShare() {
                return share;
            }

            public int getUserpraise() {
                return userpraise;
            }

            /**
             * Set independently of praise; nothing here keeps the two consistent, so a caller
             * changing one decides whether to change the other.
             */
            public void setUserpraise(int userpraise) {
                this.userpraise = userpraise;
            }

            public int getFollow() {
                return follow;
            }

            public int getIs_community() {
                return is_community;
            }

            public List<FileBean> getFile() {
                return file;
            }

            /**
             * Each file entry holds only a path, which reads null when absent.
             */
            public static class FileBean {
                private String path;

                public String getPath() {
                    return path;
                }
            }
        }
    }
}

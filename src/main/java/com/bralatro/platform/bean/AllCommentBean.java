/*
 * Holds one page of comments under a post. Each ResultBean carries the author, text and date, plus
 * like state in praise and praise_num. These two are the only fields with setters, so a shown
 * comment's like can be updated in place without reloading the page.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * One page of the comments under a post.
 */
public class AllCommentBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One comment row, identified by id.
     */
    public static class ResultBean {
        private int id;
        private String headimg;
        private String nickname;
        private String content;
        private String reply_date;
        /** 1 = liked by the user */
        private int praise;
        /**
         * The like count shown next to the comment.
         */
        private int praise_num;

        public int getId() {
            return id;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getReply_date() {
            return reply_date;
        }

        public int getPraise() {
            return praise;
        }

        /**
         * Set together with setPraise_num to keep both consistent: liking a comment with praise 0
         * and praise_num 4 becomes praise 1 and praise_num 5.
         */
        public void setPraise(int praise) {
            this.praise = praise;
        }

        public int getPraise_num() {
            return praise_num;
        }

        /**
         * Holds the new count after a like or unlike.
         */
        public void setPraise_num(int praise_num) {
            this.praise_num = praise_num;
        }
    }
}

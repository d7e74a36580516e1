/*
 * Holds a list of messages, each with type, nickname, headimg, date, content and a reply list of
 * nickname and content pairs. Since type is an int, an absent value reads 0, which is neither of
 * the codes in the class comment, so a reader branching on type meets it as a third case.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

/**
 * Comment messages; type 1 = platform notice, 2 = a comment that can be answered.
 */
public class HuDsMessBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int type;
        private String nickname;
        private String headimg;
        private String date;
        private String content;
        private List<ReplyBean> reply;

        public int getType() {
            return type;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getDate() {
            return date;
        }

        public String getContent() {
            return content;
        }

        /**
         * Null when never assigned, so a message without answers may carry no list at all rather
         * than an empty one.
         */
        public List<ReplyBean> getReply() {
            return reply;
        }

        public static class ReplyBean {
            private String nickname;
            private String content;

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }
        }
    }
}

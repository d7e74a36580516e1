/*
 * Holds a page of items as a list of ResultBean entries, each with text and image fields, a URL,
 * counters, a label list and an AuthorBean. Every field is read-only. number, favorite_num and
 * comment_num are strings, so counts are shown as given and must be parsed before any increment.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * One page of school articles, lessons or lives.
 */
public class CommerceSchoolBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String news_title;
        private String news_pic;
        private String url;
        private String class_title;
        /**
         * A preformatted string that nothing here parses, so sorting by it follows text order
         * only.
         */
        private String datetime;
        private String number;
        private String favorite_num;
        private String comment_num;
        /**
         * May be null or empty when an item has no labels.
         */
        private List<String> label;
        /**
         * May be null, so reading name, zhiwei or headimg needs a null check first.
         */
        private AuthorBean author;

        public String getNews_title() {
            return news_title;
        }

        public String getNews_pic() {
            return news_pic;
        }

        public String getUrl() {
            return url;
        }

        public String getClass_title() {
            return class_title;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getNumber() {
            return number;
        }

        public String getFavorite_num() {
            return favorite_num;
        }

        public String getComment_num() {
            return comment_num;
        }

        public List<String> getLabel() {
            return label;
        }

        public AuthorBean getAuthor() {
            return author;
        }

        public static class AuthorBean {
            private String name;
            /** job title */
            private String zhiwei;
            private String headimg;

            public String getName() {
                return name;
            }

            public String getZhiwei() {
                return zhiwei;
            }

            public String getHeadimg() {
                return headimg;
            }
        }
    }
}

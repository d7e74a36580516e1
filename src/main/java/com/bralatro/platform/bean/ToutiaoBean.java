/*
 * Holds a list of items, each with a news title, picture, info, date, url and number, all kept as
 * text exactly as received.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class ToutiaoBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String news_title;
        private String news_pic;
        private String news_info;
        private String date;
        private String url;
        /**
         * number is a String, so sorting by it needs parsing; as text, "10" sorts before "9".
         */
        private String number;

        public String getNews_title() {
            return news_title;
        }

        public String getNews_pic() {
            return news_pic;
        }

        public String getNews_info() {
            return news_info;
        }

        public String getDate() {
            return date;
        }

        public String getUrl() {
            return url;
        }

        public String getNumber() {
            return number;
        }
    }
}

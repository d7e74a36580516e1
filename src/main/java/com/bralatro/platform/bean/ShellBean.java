/*
 * Wraps one ResultBean that pairs a url String with a news_title String, either of which is null
 * if never set.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

public class ShellBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String url;
        private String news_title;

        public String getUrl() {
            return url;
        }

        public String getNews_title() {
            return news_title;
        }
    }
}

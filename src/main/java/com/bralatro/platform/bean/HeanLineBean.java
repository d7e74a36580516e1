/*
 * Holds a list of result rows that each carry only a news_title string; the list and each title
 * stay null until assigned.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class HeanLineBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String news_title;

        public String getNews_title() {
            return news_title;
        }
    }
}

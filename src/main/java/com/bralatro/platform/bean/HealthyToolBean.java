/*
 * Holds a list of result rows with img, title, titles and project strings. getResult returns the
 * stored list itself, so a caller's edits change this bean, and it is null if never assigned.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class HealthyToolBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String img;
        private String title;
        private String titles;
        private String project;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getTitles() {
            return titles;
        }

        public String getProject() {
            return project;
        }
    }
}

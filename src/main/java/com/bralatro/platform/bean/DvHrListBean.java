/*
 * Lists the entries of the shell exchange page, each with a type, two title texts, a button label
 * and an image, all read-only.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * Exchange entries of the shell page.
 */
public class DvHrListBean extends BaseBean {
    private List<ResultBean> result;

    /**
     * Returns the stored list itself, null when the data held no result.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /** 1 and 2 have no page of their own */
        private int type;
        private String title;
        private String titles;
        private String button;
        private String img;

        /**
         * Returns 0 when the type was never set, which is neither 1 nor 2.
         */
        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getTitles() {
            return titles;
        }

        public String getButton() {
            return button;
        }

        public String getImg() {
            return img;
        }
    }
}

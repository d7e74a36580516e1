/*
 * Holds the banner list as result, a list of ResultBean entries that have getters only. With no
 * setters or constructor, a field that is never filled keeps its Java default: int fields read 0
 * and String fields read null.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * Banner entries; link_type says what a tap opens and link_id which item.
 */
public class BannerBean extends BaseBean {
    /**
     * Stays null until filled, and nothing here puts an empty list in its place, so a caller
     * checks before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int ad_id;
        private String pic;
        private String ad_name;
        private String ad_link;
        /**
         * Both link fields are ints, so an unfilled entry reads type 0 and id 0; nothing here maps
         * a type to a screen.
         */
        private int link_type;
        private int link_id;

        public int getAd_id() {
            return ad_id;
        }

        public String getPic() {
            return pic;
        }

        public String getAd_name() {
            return ad_name;
        }

        public String getAd_link() {
            return ad_link;
        }

        public int getLink_type() {
            return link_type;
        }

        public int getLink_id() {
            return link_id;
        }
    }
}

package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * Activity sections under the home banner; the home page reads the first four entries.
 */
public class ActiveSectionBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String img;
        /** second picture of the section, an image address */
        private String ad_code;
        private String ad_name;
        private String ad_names;

        public String getImg() {
            return img;
        }

        public String getAd_code() {
            return ad_code;
        }

        public String getAd_name() {
            return ad_name;
        }

        public String getAd_names() {
            return ad_names;
        }
    }
}

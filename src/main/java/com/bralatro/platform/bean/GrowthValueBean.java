/*
 * Wraps a single result object carrying growthValue and growthValue_url as strings. No constructor
 * or setter assigns them, so each reads null unless filled by reflection.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

public class GrowthValueBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String growthValue;
        private String growthValue_url;

        public String getGrowthValue() {
            return growthValue;
        }

        public String getGrowthValue_url() {
            return growthValue_url;
        }
    }
}

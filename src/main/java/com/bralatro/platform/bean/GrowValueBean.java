/*
 * Lists growth-value records, each an info text, a growthvalue text and a create_time text.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class GrowValueBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String info;
        /**
         * growthvalue and create_time are strings, so a total or a time sort needs them parsed
         * first.
         */
        private String growthvalue;
        private String create_time;

        public String getInfo() {
            return info;
        }

        public String getGrowthvalue() {
            return growthvalue;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}

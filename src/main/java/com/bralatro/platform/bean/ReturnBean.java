/*
 * Holds titled groups three levels deep: each ResultBean has a title and SonBean children, and
 * each SonBean has its own title and a list of plain strings.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class ReturnBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String title;
        private List<SonBean> son;

        public String getTitle() {
            return title;
        }

        public List<SonBean> getSon() {
            return son;
        }

        public static class SonBean {
            private String title;
            /**
             * The innermost son is a List of String, not a list of beans, so it ends the nesting.
             */
            private List<String> son;

            public String getTitle() {
                return title;
            }

            public List<String> getSon() {
                return son;
            }
        }
    }
}

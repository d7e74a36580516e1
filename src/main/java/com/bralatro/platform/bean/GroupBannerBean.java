/*
 * Lists banner entries that carry only a title text; the result list is null when absent.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class GroupBannerBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}

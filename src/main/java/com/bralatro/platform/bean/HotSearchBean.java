package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * Hot search terms shown as chips on the search page.
 */
public class HotSearchBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<String> search;

        public List<String> getSearch() {
            return search;
        }
    }
}

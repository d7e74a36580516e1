/*
 * Holds a list of labels with a title, an int num and a selection flag; isSel is the only field
 * with a setter, so selection is the one state that changes after load.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class LableBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String title;
        private int num;
        private boolean isSel;

        public String getTitle() {
            return title;
        }

        public int getNum() {
            return num;
        }

        /**
         * Starts false unless assigned.
         */
        public boolean isSel() {
            return isSel;
        }

        public void setSel(boolean isSel) {
            this.isSel = isSel;
        }
    }
}

/*
 * Lists today's flash-sale slots, each with an id, a start time text, a state text and a numeric
 * state.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * Flash-sale time slots of today.
 */
public class FlasSaleTimeBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        /** start time, e.g. "10:00" */
        private String time;
        /** state text, e.g. "抢购中" */
        private String title;
        /** 1 = ended, 2 = running, 3 = upcoming */
        private int state;

        public int getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Reads 0 if the state is missing, which matches none of 1, 2 or 3, so callers keying on
         * it need a fallback branch.
         */
        public int getState() {
            return state;
        }
    }
}

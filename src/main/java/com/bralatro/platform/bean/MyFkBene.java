/*
 * Wraps one result with five strings: visitorsToday, visitorsTodays, todayVisits, todayVisitss and
 * rule. The four visit fields are text, so any comparison or sum needs parsing, and each reads
 * null until assigned.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

public class MyFkBene extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String visitorsToday;
        private String visitorsTodays;
        private String todayVisits;
        private String todayVisitss;
        private String rule;

        public String getVisitorsToday() {
            return visitorsToday;
        }

        public String getVisitorsTodays() {
            return visitorsTodays;
        }

        public String getTodayVisits() {
            return todayVisits;
        }

        public String getTodayVisitss() {
            return todayVisitss;
        }

        public String getRule() {
            return rule;
        }
    }
}

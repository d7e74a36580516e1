/*
 * Holds a list of record rows with info, money, award and date strings, all exposed through
 * getters only.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

/**
 * A record row; money is null for award records, which carry award instead.
 */
public class JiLuBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String info;
        /**
         * Both money and award are strings, so a total over rows must parse them and skip nulls
         * first.
         */
        private String money;
        private String award;
        private String date;

        public String getInfo() {
            return info;
        }

        public String getMoney() {
            return money;
        }

        public String getAward() {
            return award;
        }

        public String getDate() {
            return date;
        }
    }
}

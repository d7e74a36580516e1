/*
 * Holds a list of rows with info, money and date strings; money is text, so summing rows needs
 * parsing, and the field set matches JiLuBean minus award.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class MnXiBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String info;
        private String money;
        private String date;

        public String getInfo() {
            return info;
        }

        public String getMoney() {
            return money;
        }

        public String getDate() {
            return date;
        }
    }
}

/*
 * Groups a class label with a list of Clibean entries, each holding one string, on top of
 * BaseBean.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

public class SizeBean extends BaseBean {

    private String clasz;
    private List<Clibean> cliBeanList;

    /**
     * Stores the given list reference as is, and clasz stays null until setClasz is called.
     */
    public SizeBean(List<Clibean> cliBeanList) {
        this.cliBeanList = cliBeanList;
    }

    public String getClasz() {
        return clasz;
    }

    public void setClasz(String clasz) {
        this.clasz = clasz;
    }

    public List<Clibean> getCliBeanList() {
        return cliBeanList;
    }

    public void setCliBeanList(List<Clibean> cliBeanList) {
        this.cliBeanList = cliBeanList;
    }

    /**
     * Static nested item type with one string field, which is null until set.
     */
    public static class Clibean {
        private String tv2;

        public String getTv2() {
            return tv2;
        }

        public void setTv2(String tv2) {
            this.tv2 = tv2;
        }
    }
}

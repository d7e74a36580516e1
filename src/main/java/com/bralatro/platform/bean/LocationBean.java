/*
 * Holds a list of locations pairing an int locationID with a nameCN string; a locationID reads 0
 * when never assigned.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class LocationBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int locationID;
        private String nameCN;

        public int getLocationID() {
            return locationID;
        }

        public String getNameCN() {
            return nameCN;
        }
    }
}

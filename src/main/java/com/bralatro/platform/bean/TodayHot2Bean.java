/*
 * Holds a list of entries whose five fields are all text, including brand_id and start_date;
 * sorting by start_date as Strings matches date order only when every value uses the same
 * fixed-width format.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class TodayHot2Bean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String brand_id;
        private String img;
        private String logo;
        private String title;
        private String start_date;

        public String getBrand_id() {
            return brand_id;
        }

        public String getImg() {
            return img;
        }

        public String getLogo() {
            return logo;
        }

        public String getTitle() {
            return title;
        }

        public String getStart_date() {
            return start_date;
        }
    }
}

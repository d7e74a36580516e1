/*
 * Wraps one ResultBean as result: logo, name and level as strings and two int values. The nested
 * class has getters only, so each field keeps its Java default (null or 0) until filled.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

/**
 * A brand's header data on its store page.
 */
public class BrandDataBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String logo;
        private String name;
        private String level;
        /**
         * goods and buy are ints, so a missing value reads 0, not null as the string fields do.
         */
        private int goods;
        private int buy;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getLevel() {
            return level;
        }

        public int getGoods() {
            return goods;
        }

        public int getBuy() {
            return buy;
        }
    }
}

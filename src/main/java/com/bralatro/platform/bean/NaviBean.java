/*
 * Holds a two-level tree: the top list of ResultBean entries, each with an int id, an hid value, a
 * name and a nested list of SonBean children that add a pic string. Nothing in this code assigns
 * any field, so each reads null or 0 until it is filled from outside.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class NaviBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private int hid;
        private String name;
        private List<SonBean> son;

        public int getId() {
            return id;
        }

        public int getHid() {
            return hid;
        }

        public String getName() {
            return name;
        }

        public List<SonBean> getSon() {
            return son;
        }

        public static class SonBean {
            private int id;
            private String name;
            private String pic;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}

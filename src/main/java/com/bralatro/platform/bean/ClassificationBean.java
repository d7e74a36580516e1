/*
 * Models a three-level tree under result. ResultBean top entries hold a list of SonBeanX groups,
 * and each group holds a list of SonBean leaves with an image. Only the top level has state beyond
 * its data, a sel flag with a setter. A screen marks a chosen top entry there and reads the groups
 * and leaves below it.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * Category tree: top categories, their groups and the leaf categories.
 */
public class ClassificationBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String name;
        /**
         * Defaults to false for every entry. Setting one true does not clear the others, so
         * keeping a single selection is up to the caller.
         */
        private boolean sel;
        private List<SonBeanX> son;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }

        public List<SonBeanX> getSon() {
            return son;
        }

        public static class SonBeanX {
            private int id;
            private String name;
            /**
             * Either son list may be null when its level is empty. The two levels use different
             * types, SonBeanX and SonBean, though both fields are named son.
             */
            private List<SonBean> son;

            public int getId() {
                return id;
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
                private String image;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getImage() {
                    return image;
                }
            }
        }
    }
}

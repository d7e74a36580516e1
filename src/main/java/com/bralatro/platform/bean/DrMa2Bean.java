/*
 * Models the filter data of the broken-size sale: result holds size groups, each a name with a
 * list of size strings, and brand groups by initial, each a list of brands with id, name and logo.
 * SizeBean and BrandBean each carry a sel flag with a setter, so a filter screen can mark choices
 * on the objects it shows; every other member is read-only.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * Filter of the broken-size sale: sizes by class and brands by initial.
 */
public class DrMa2Bean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<SizeBean> size;
        private List<BrandlistBean> brandlist;

        public List<SizeBean> getSize() {
            return size;
        }

        public List<BrandlistBean> getBrandlist() {
            return brandlist;
        }

        public static class SizeBean {
            private String name;
            private List<String> list;
            /**
             * False by default and changed only by setSel; nothing here clears the other groups,
             * so single choice must be kept by the caller.
             */
            private boolean sel;

            public String getName() {
                return name;
            }

            public List<String> getList() {
                return list;
            }

            public boolean isSel() {
                return sel;
            }

            public void setSel(boolean sel) {
                this.sel = sel;
            }
        }

        public static class BrandlistBean {
            /** initial letter */
            private String name;
            private List<BrandBean> brand;

            public String getName() {
                return name;
            }

            public List<BrandBean> getBrand() {
                return brand;
            }

            public static class BrandBean {
                private int id;
                private String name;
                private String logo;
                /**
                 * Independent of the size flags; several brands can be true at once unless the
                 * caller prevents it.
                 */
                private boolean sel;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getLogo() {
                    return logo;
                }

                public boolean isSel() {
                    return sel;
                }

                public void setSel(boolean sel) {
                    this.sel = sel;
                }
            }
        }
    }
}

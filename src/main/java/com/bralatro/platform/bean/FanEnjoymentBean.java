/*
 * Describes the fan card's two coupon packs: result holds coupon1 and coupon, each a titled list
 * of entries with a title and a money text. The two pack classes have the same shape but separate
 * entry types, ListBeanX and ListBean, so an entry of one pack can't be passed where the other's
 * type is expected.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * The fan card and the two coupon packs it brings.
 */
public class FanEnjoymentBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Either pack may be null if the data lacks it; check both before reading a title or list.
         */
        private Coupon1Bean coupon1;
        private CouponBean coupon;

        public Coupon1Bean getCoupon1() {
            return coupon1;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public static class Coupon1Bean {
            private String title;
            private List<ListBeanX> list;

            public String getTitle() {
                return title;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public static class ListBeanX {
                private String title;
                /**
                 * Kept as text as received; adding or formatting it needs a parse first.
                 */
                private String money;

                public String getTitle() {
                    return title;
                }

                public String getMoney() {
                    return money;
                }
            }
        }

        public static class CouponBean {
            private String title;
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String title;
                private String money;

                public String getTitle() {
                    return title;
                }

                public String getMoney() {
                    return money;
                }
            }
        }
    }
}

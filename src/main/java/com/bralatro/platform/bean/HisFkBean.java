/*
 * Holds entries grouped by date in three levels: result is a list of date groups, each group's arr
 * lists the entries ArrBean describes, and each entry's goods lists items with a name, a remark
 * and an image. A reader walks result, then arr, then goods, and any of these lists may be null
 * because none has a default or a setter.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class HisFkBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String date;
        private List<ArrBean> arr;

        public String getDate() {
            return date;
        }

        public List<ArrBean> getArr() {
            return arr;
        }

        /**
         * A visitor; identity 0 = ordinary visitor, else an exclusive fan.
         */
        public static class ArrBean {
            private String nickname;
            private String headimg;
            /**
             * An int, so an absent value reads 0 and cannot be told apart from a 0 that was sent.
             */
            private int identity;
            private String title;
            /**
             * Also an int, so it can be compared numerically with no parsing, unlike the string
             * fields around it.
             */
            private int highvalue;
            private List<GoodsBean> goods;

            public String getNickname() {
                return nickname;
            }

            public String getHeadimg() {
                return headimg;
            }

            public int getIdentity() {
                return identity;
            }

            public String getTitle() {
                return title;
            }

            public int getHighvalue() {
                return highvalue;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public static class GoodsBean {
                private String goods_name;
                private String goods_remark;
                private String img;

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_remark() {
                    return goods_remark;
                }

                public String getImg() {
                    return img;
                }
            }
        }
    }
}

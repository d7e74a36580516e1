/*
 * Holds one result rather than a list: a banner string, an int wechat value, a UserBean, and four
 * lists of QuanyiBean, YanxuanBean, FansBean and GoodsBean items. Each getter returns the stored
 * reference, so an absent list reads as null and must be checked before iterating, and a returned
 * list is the bean's own, not a copy.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class UpStorerBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String banner;
        /**
         * wechat is an int that defaults to 0, unlike UserBean's ResultBean, where wechat is a
         * String.
         */
        private int wechat;
        private UserBean user;
        private List<QuanyiBean> quanyi;
        private List<YanxuanBean> yanxuan;
        private List<FansBean> fans;
        private List<GoodsBean> goods;

        public String getBanner() {
            return banner;
        }

        public int getWechat() {
            return wechat;
        }

        public UserBean getUser() {
            return user;
        }

        public List<QuanyiBean> getQuanyi() {
            return quanyi;
        }

        public List<YanxuanBean> getYanxuan() {
            return yanxuan;
        }

        public List<FansBean> getFans() {
            return fans;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class UserBean {
            private String nickname;
            private String headimg;
            /**
             * growthValue is an int here but a String in UserBean's ResultBean, so code shared
             * between the two must convert; for example, Integer.parseInt("120") gives 120.
             */
            private int growthValue;

            public String getNickname() {
                return nickname;
            }

            public String getHeadimg() {
                return headimg;
            }

            public int getGrowthValue() {
                return growthValue;
            }
        }

        public static class QuanyiBean {
            private String img;
            private String title;
            private String desc;

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }
        }

        /**
         * YanxuanBean and GoodsBean declare the same four String fields but are separate types, so
         * a List<YanxuanBean> cannot be assigned to a List<GoodsBean>; code that renders both
         * needs a copy or a common adapter.
         */
        public static class YanxuanBean {
            private String goods_id;
            private String goods_name;
            private String img;
            private String shop_price;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getImg() {
                return img;
            }

            public String getShop_price() {
                return shop_price;
            }
        }

        /**
         * FansBean has only an image and a title, with no id to link it to other data.
         */
        public static class FansBean {
            private String img;
            private String title;

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class GoodsBean {
            private String goods_id;
            private String goods_name;
            private String img;
            private String shop_price;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getImg() {
                return img;
            }

            public String getShop_price() {
                return shop_price;
            }
        }
    }
}

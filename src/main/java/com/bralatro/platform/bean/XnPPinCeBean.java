/*
 * Holds a list where each ResultBean bundles one CommentBean, one UserBean and one GoodsBean; each
 * of the three getters returns null when its part was not filled, so a caller must check each one
 * before reading from it.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class XnPPinCeBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private CommentBean comment;
        private UserBean user;
        private GoodsBean goods;

        public CommentBean getComment() {
            return comment;
        }

        public UserBean getUser() {
            return user;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public static class CommentBean {
            private String content;
            /**
             * file is a list of plain Strings, unlike SuCaiBean and TieziDetailBean, which wrap
             * each path in a FileBean.
             */
            private List<String> file;

            public String getContent() {
                return content;
            }

            public List<String> getFile() {
                return file;
            }
        }

        public static class UserBean {
            private String nickname;
            private String headimg;

            public String getNickname() {
                return nickname;
            }

            public String getHeadimg() {
                return headimg;
            }
        }

        public static class GoodsBean {
            /**
             * goods_id is an int here while the prices stay text, so showing a price difference
             * means parsing both; for example, market_price "59.00" minus shop_price "39.00" gives
             * 20.
             */
            private int goods_id;
            private String goods_name;
            private String title;
            private String img;
            private String shop_price;
            private String market_price;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getShop_price() {
                return shop_price;
            }

            public String getMarket_price() {
                return market_price;
            }
        }
    }
}

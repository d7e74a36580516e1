/*
 * Holds one detailed post rather than a list: getResult returns a single ResultBean with counters,
 * a UserBean, and lists of files, goods and comments. The fields praise, praise_num, collect,
 * collect_num and follow_state, plus a comment's userpraise and praise_num, have setters, so a
 * caller can update the loaded object in place; every other field is read-only here. Each setter
 * writes exactly one field, so the caller must keep paired values in step.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class TieziDetailBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String title;
        private String content;
        private String addtime;
        private String share_url;
        /**
         * comment_num is stored separately from the comment list, and nothing here ties it to
         * getComment().size(), so the two can differ.
         */
        private int comment_num;
        private int share_num;
        /**
         * Setting praise does not touch praise_num: if a caller changes praise and leaves
         * praise_num at 5, anything reading praise_num still sees 5.
         */
        private int praise;
        private int praise_num;
        private int collect;
        private int collect_num;
        /**
         * Like every int field here, follow_state reads 0 when it was never filled, and that
         * cannot be told apart from an explicit 0.
         */
        private int follow_state;
        private UserBean user;
        private List<FileBean> file;
        private List<GoodsBean> goods;
        private List<CommentBean> comment;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getShare_num() {
            return share_num;
        }

        public int getPraise() {
            return praise;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }

        public int getPraise_num() {
            return praise_num;
        }

        public void setPraise_num(int praise_num) {
            this.praise_num = praise_num;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public int getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(int collect_num) {
            this.collect_num = collect_num;
        }

        public int getFollow_state() {
            return follow_state;
        }

        public void setFollow_state(int follow_state) {
            this.follow_state = follow_state;
        }

        public UserBean getUser() {
            return user;
        }

        public List<FileBean> getFile() {
            return file;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public static class UserBean {
            private int user_id;
            private String nickname;
            private String headimg;

            public int getUser_id() {
                return user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeadimg() {
                return headimg;
            }
        }

        /**
         * width and height default to 0 when unset; a caller computing height / width as ints
         * would then get an ArithmeticException, and as floats would get NaN or Infinity.
         */
        public static class FileBean {
            private String path;
            private int width;
            private int height;

            public String getPath() {
                return path;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }
        }

        public static class GoodsBean {
            /**
             * goods_id and shop_price are text here, unlike the int ids used for the post, the
             * user and each comment in this class.
             */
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
         * Each comment carries its own nickname and headimg rather than a UserBean, plus
         * userpraise and praise_num, which the two setters update independently of each other.
         */
        public static class CommentBean {
            private int id;
            private String nickname;
            private String headimg;
            private String content;
            private String addtime;
            private int userpraise;
            private int praise_num;

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getContent() {
                return content;
            }

            public String getAddtime() {
                return addtime;
            }

            public int getUserpraise() {
                return userpraise;
            }

            public void setUserpraise(int userpraise) {
                this.userpraise = userpraise;
            }

            public int getPraise_num() {
                return praise_num;
            }

            public void setPraise_num(int praise_num) {
                this.praise_num = praise_num;
            }
        }
    }
}

/*
 * Lists posts with richer content: each ResultBean has an id, title, content and share_url, share,
 * comment and praise counts, a UserBean author with profile text, typed FileBean files and
 * GoodsBean rows that carry a ShareinfoBean block.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class SocialSub2Bean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String title;
        private String content;
        private String share_url;
        /**
         * share_num, praise and praise_num have setters but comment_num does not, so only the
         * first three can be changed through this class; a caller can raise share_num from 4 to 5
         * without reloading.
         */
        private int share_num;
        private int comment_num;
        private int praise;
        private int praise_num;
        private UserBean user;
        private List<FileBean> file;
        private List<GoodsBean> goods;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_num(int share_num) {
            this.share_num = share_num;
        }

        public int getShare_num() {
            return share_num;
        }

        public int getComment_num() {
            return comment_num;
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

        public UserBean getUser() {
            return user;
        }

        public List<FileBean> getFile() {
            return file;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class UserBean {
            private String nickname;
            private String headimg;
            private String profile;

            public String getNickname() {
                return nickname;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getProfile() {
                return profile;
            }
        }

        public static class FileBean {
            private String path;
            /**
             * This FileBean has an int type instead of the width and height of SocialSub1Bean's
             * FileBean; the simple name is the same but the shape differs, so code that uses both
             * has to qualify one of them by its outer class.
             */
            private int type;

            public String getPath() {
                return path;
            }

            public int getType() {
                return type;
            }
        }

        public static class GoodsBean {
            private String goods_id;
            private String goods_name;
            private String img;
            private String shop_price;
            /**
             * Goods rows reuse the ShareinfoBean type, the same block that OptimumSelectionBean's
             * rows hold, so the same reading code can serve both.
             */
            private ShareinfoBean shareinfo;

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

            public ShareinfoBean getShareinfo() {
                return shareinfo;
            }
        }
    }
}

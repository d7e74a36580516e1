/*
 * Wraps one result whose list holds entries, each with status, title, content, a share_num string,
 * a header list of strings, file paths, a user and attached goods. A reader goes result, then
 * list, then each entry's file, user and goods, null-checking each level. Everything is
 * getter-only, so share_num cannot be raised through this class.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class MySuCaiBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int status;
            private String title;
            private String content;
            /**
             * A string rather than an int, so it must be parsed before any arithmetic or
             * comparison.
             */
            private String share_num;
            private List<String> header;
            /**
             * Each file entry holds only a path string, so callers collect paths from this list
             * one entry at a time.
             */
            private List<FileBean> file;
            /**
             * A single nested object, not a list; it is null if never assigned.
             */
            private UserBean user;
            private List<GoodsBean> goods;

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getShare_num() {
                return share_num;
            }

            public List<String> getHeader() {
                return header;
            }

            public List<FileBean> getFile() {
                return file;
            }

            public UserBean getUser() {
                return user;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public static class FileBean {
                private String path;

                public String getPath() {
                    return path;
                }
            }

            public static class UserBean {
                private String headimg;
                private String nickname;

                public String getHeadimg() {
                    return headimg;
                }

                public String getNickname() {
                    return nickname;
                }
            }

            public static class GoodsBean {
                private String goods_name;
                /**
                 * Price comes here as shop_price only, with no market_price beside it as in
                 * MainFraType1Bean's list entries.
                 */
                private String shop_price;
                private String img;

                public String getGoods_name() {
                    return goods_name;
                }

                public String getShop_price() {
                    return shop_price;
                }

                public String getImg() {
                    return img;
                }
            }
        }
    }
}

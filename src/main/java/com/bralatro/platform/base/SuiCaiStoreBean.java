/*
 * Holds a day's shop material. At the top level, sharecount and headerlist describe the sharers as
 * a whole, and list holds one page of posts. Each post carries its id, title, HTML content,
 * proposal, share count, its own header list, its author as a UserBean, and attached files as
 * FileBeans. All nested types have only getters, so nothing here changes after parsing.
 */
package com.bralatro.platform.base;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * Today's shop material: sharers' avatars and one page of posts.
 */
public class SuiCaiStoreBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * An int, so it reads 0 when the answer leaves it out.
         */
        private int sharecount;
        private List<String> headerlist;
        /**
         * One page of posts, not all of them.
         */
        private List<ListBean> list;

        public int getSharecount() {
            return sharecount;
        }

        public List<String> getHeaderlist() {
            return headerlist;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String title;
            /** HTML */
            private String content;
            private String proposal;
            private int share_num;
            /**
             * A list per post, separate from the top-level headerlist.
             */
            private List<String> header;
            /**
             * The post's author: avatar address and nickname.
             */
            private UserBean user;
            /**
             * Attachments of the post; each FileBean carries only a path.
             */
            private List<FileBean> file;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getProposal() {
                return proposal;
            }

            public int getShare_num() {
                return share_num;
            }

            public List<String> getHeader() {
                return header;
            }

            public UserBean getUser() {
                return user;
            }

            public List<FileBean> getFile() {
                return file;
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

            /**
             * Wraps a single path so the file list mirrors the answer's structure.
             */
            public static class FileBean {
                private String path;

                public String getPath() {
                    return path;
                }
            }
        }
    }
}

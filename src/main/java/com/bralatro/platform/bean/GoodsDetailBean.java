/*
 * Describes one goods detail page, with field names matching the JSON keys Gson reads and
 * SerializedName where a Java name differs. result gathers price and stock fields, brand and store
 * data, descriptions, comments, attributes, similar goods, group-buy data and two spec tables.
 * Spec choice runs through both tables: filter_spec lists each spec group with selectable options
 * carrying item ids, and spec_goods_price maps each combination key built from those ids to its
 * price, stock and image. isonsale, collect and each option's isSel have setters; everything else
 * is read-only.
 */
package com.bralatro.platform.bean;

import com.google.gson.annotations.SerializedName;
import com.ralnoren.library.bean.BaseBean;
import java.util.List;

/**
 * Goods detail: normal, YanXuan and trial goods share this shape.
 */
public class GoodsDetailBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * prom_type 6 = group buy; the shiyong (trial) fields are title, price, num, time, count, header, content.
     */
    public static class ResultBean {
        /**
         * Both goods_id and id are declared; an absent key leaves its field 0, so a 0 here means
         * the key was not sent.
         */
        private int goods_id;
        private int id;
        private String goods_name;
        private String title;
        private String img;
        /**
         * Null when the key is absent; code showing a gallery must handle that as well as an empty
         * list.
         */
        private List<String> imglist;
        private String video;
        /**
         * shop_price, original_price, price and commission are strings; compare or add them only
         * after parsing, and expect null where a goods kind omits one.
         */
        private String shop_price;
        private String original_price;
        private String price;
        private String commission;
        /**
         * sales_sum and store_count are ints that read 0 when absent, so zero stock can't be told
         * apart from missing data.
         */
        private int sales_sum;
        private int store_count;
        private int num;
        private int count;
        private String time;
        /**
         * Compare with 6 for group buy, per the class comment; any other value, including 0 when
         * absent, is not group buy.
         */
        private int prom_type;
        private String datetime;
        /**
         * isonsale and collect have setters, so the on-sale state and the collect state can be
         * changed on the loaded object; changing one does not touch any other field.
         */
        private int isonsale;
        private int collect;
        private int brand_id;
        private String brand_name;
        private String brand_logo;
        private int brand_count;
        private String store_name;
        private String store_logo;
        private String store_title;
        private String welfare;
        private String service;
        private String xuzhitext;
        private String share_url;
        private ShareinfoBean shareinfo;
        /**
         * Each list getter returns the stored list itself, so changes made through it alter this
         * bean.
         */
        private List<String> content_images_list;
        private List<String> content;
        private List<String> header;
        /**
         * Nothing here ties comment_count to the size of the comment list; the two are read
         * independently.
         */
        private int comment_count;
        private List<CommentBean> comment;
        private List<GoodsAttrListBean> goods_attr_list;
        private List<SimilarBean> similar;
        /**
         * Null when the data has no group-buy block.
         */
        private GroupBean group;
        private List<FilterSpecBean> filter_spec;
        private List<SpecGoodsPriceBean> spec_goods_price;

        public int getGoods_id() {
            return goods_id;
        }

        public int getId() {
            return id;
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

        public List<String> getImglist() {
            return imglist;
        }

        public String getVideo() {
            return video;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getPrice() {
            return price;
        }

        public String getCommission() {
            return commission;
        }

        public int getSales_sum() {
            return sales_sum;
        }

        public int getStore_count() {
            return store_count;
        }

        public int getNum() {
            return num;
        }

        public int getCount() {
            return count;
        }

        public String getTime() {
            return time;
        }

        public int getProm_type() {
            return prom_type;
        }

        public String getDatetime() {
            return datetime;
        }

        public int getIsonsale() {
            return isonsale;
        }

        public void setIsonsale(int isonsale) {
            this.isonsale = isonsale;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public int getBrand_id() {
            return brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getBrand_logo() {
            return brand_logo;
        }

        public int getBrand_count() {
            return brand_count;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_logo() {
            return store_logo;
        }

        public String getStore_title() {
            return store_title;
        }

        public String getWelfare() {
            return welfare;
        }

        public String getService() {
            return service;
        }

        public String getXuzhitext() {
            return xuzhitext;
        }

        public String getShare_url() {
            return share_url;
        }

        public ShareinfoBean getShareinfo() {
            return shareinfo;
        }

        public List<String> getContent_images_list() {
            return content_images_list;
        }

        public List<String> getContent() {
            return content;
        }

        public List<String> getHeader() {
            return header;
        }

        public int getComment_count() {
            return comment_count;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public List<GoodsAttrListBean> getGoods_attr_list() {
            return goods_attr_list;
        }

        public List<SimilarBean> getSimilar() {
            return similar;
        }

        public GroupBean getGroup() {
            return group;
        }

        public List<FilterSpecBean> getFilter_spec() {
            return filter_spec;
        }

        public List<SpecGoodsPriceBean> getSpec_goods_price() {
            return spec_goods_price;
        }

        /**
         * A short comment preview of nickname, head image and text only.
         */
        public static class CommentBean {
            private String nickname;
            private String headimg;
            private String content;

            public String getNickname() {
                return nickname;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * One attribute row as a name and value pair.
         */
        public static class GoodsAttrListBean {
            private String attr_name;
            private String attr_value;

            public String getAttr_name() {
                return attr_name;
            }

            public String getAttr_value() {
                return attr_value;
            }
        }

        /**
         * A similar goods entry with its own goods_id, separate from the outer one.
         */
        public static class SimilarBean {
            private int goods_id;
            private String goods_name;
            private String img;
            private String shop_price;

            public int getGoods_id() {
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
         * group_num is an int held beside the list of open groups; the list size is not checked
         * against it.
         */
        public static class GroupBean {
            private int group_num;
            private List<GrouplistBean> grouplist;

            public int getGroup_num() {
                return group_num;
            }

            public List<GrouplistBean> getGrouplist() {
                return grouplist;
            }

            /**
             * An open group; datetimeX is its end time in seconds.
             */
            public static class GrouplistBean {
                /**
                 * SerializedName ties idX to the JSON key id, and likewise titleX and datetimeX;
                 * the Java names can change freely, but dropping an annotation would make Gson
                 * look for the Java name and leave that field at its default.
                 */
                @SerializedName("id")
                private int idX;
                private String nickname;
                private String headimg;
                @SerializedName("title")
                private String titleX;
                /**
                 * To compare with the clock, parse datetimeX as seconds and multiply by 1000 to
                 * match System.currentTimeMillis; for example "90" becomes 90000 ms.
                 */
                @SerializedName("datetime")
                private String datetimeX;

                public int getIdX() {
                    return idX;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getHeadimg() {
                    return headimg;
                }

                public String getTitleX() {
                    return titleX;
                }

                public String getDatetimeX() {
                    return datetimeX;
                }
            }
        }

        /**
         * A spec group (e.g. colour) and its options.
         */
        public static class FilterSpecBean {
            private String title;
            private List<SonBean> son;

            public String getTitle() {
                return title;
            }

            public List<SonBean> getSon() {
                return son;
            }

            public static class SonBean {
                /**
                 * item_id is the number that goes into a SpecGoodsPriceBean title.
                 */
                private int item_id;
                private String item;
                /**
                 * Starts false and changes only through setSel; if only one option per group may
                 * be chosen, the caller must clear the others in that group.
                 */
                private boolean isSel;

                public int getItem_id() {
                    return item_id;
                }

                public String getItem() {
                    return item;
                }

                public boolean isSel() {
                    return isSel;
                }

                public void setSel(boolean isSel) {
                    this.isSel = isSel;
                }
            }
        }

        /**
         * title is the ascending item_ids of one option per group joined by "_", e.g. "5_12".
         */
        public static class SpecGoodsPriceBean {
            /**
             * To find the entry for the chosen options, take the selected item_id from each
             * FilterSpecBean, sort them ascending and join with "_": picks 12 and 5 give "5_12",
             * which is matched against title; no match means that combination has no entry.
             */
            private String title;
            private SonBeanX son;

            public String getTitle() {
                return title;
            }

            public SonBeanX getSon() {
                return son;
            }

            public static class SonBeanX {
                private int item_id;
                private String key_name;
                /**
                 * price and commission are strings like the goods-level ones and need parsing
                 * before arithmetic.
                 */
                private String price;
                private String commission;
                /**
                 * Stock of this combination only; 0 reads the same for out of stock and for an
                 * absent key.
                 */
                private int store_count;
                /**
                 * Null when the combination has no image of its own.
                 */
                private String spec_img;

                public int getItem_id() {
                    return item_id;
                }

                public String getKey_name() {
                    return key_name;
                }

                public String getPrice() {
                    return price;
                }

                public String getCommission() {
                    return commission;
                }

                public int getStore_count() {
                    return store_count;
                }

                public String getSpec_img() {
                    return spec_img;
                }
            }
        }
    }
}

/*
 * Models the cart response as one ResultBean over three levels: the result, its CartListBean
 * supplier groups and each group's GoodslistBean entries, plus a DiscountBean hint list. Each
 * level has a selected int with a setter. Groups and entries also carry an edit flag with a
 * setter, so a screen can change selection, edit mode, group price and quantity in place. No
 * setter updates another level: ticking an entry changes neither its group's nor the result's
 * selected, nor amount, so a caller must keep those in step.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * The user's cart: discount hints and entries grouped by supplier, with selection state.
 */
public class CartGoodsBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /** 1 = every entry selected */
        private int selected;
        /** total of the selected entries */
        private String amount;
        /**
         * May be null or empty. Each hint is read-only, so its state does not change when the
         * selection is changed here.
         */
        private List<DiscountBean> discount;
        private List<CartListBean> cartList;

        public int getSelected() {
            return selected;
        }

        /**
         * Setting 1 marks the result level only; the groups and entries below keep their own
         * selected values until each is set.
         */
        public void setSelected(int selected) {
            this.selected = selected;
        }

        public String getAmount() {
            return amount;
        }

        public List<DiscountBean> getDiscount() {
            return discount;
        }

        public List<CartListBean> getCartList() {
            return cartList;
        }

        public static class DiscountBean {
            /** 1 = coupon threshold, otherwise a red-packet hint */
            private int type;
            /** 1 = threshold reached */
            private int state;
            /**
             * money, condition, label and title are all strings shown as given; no field links a
             * hint to a supplier group.
             */
            private String money;
            private String condition;
            private String label;
            private String title;

            public int getType() {
                return type;
            }

            public int getState() {
                return state;
            }

            public String getMoney() {
                return money;
            }

            public String getCondition() {
                return condition;
            }

            public String getLabel() {
                return label;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class CartListBean {
            private String title;
            private String price;
            /**
             * Group-level selected and edit are stored apart from the entries' own, so a group can
             * read 1 while some of its entries read 0 until a caller syncs them.
             */
            private int selected;
            private boolean edit;
            private List<GoodslistBean> goodslist;

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            /**
             * Only the group price can be set; amount at the result level has no setter and keeps
             * the value it was filled with.
             */
            public void setPrice(String price) {
                this.price = price;
            }

            public int getSelected() {
                return selected;
            }

            public void setSelected(int selected) {
                this.selected = selected;
            }

            public boolean isEdit() {
                return edit;
            }

            public void setEdit(boolean edit) {
                this.edit = edit;
            }

            public List<GoodslistBean> getGoodslist() {
                return goodslist;
            }

            public static class GoodslistBean {
                /** cart entry id */
                private int id;
                /**
                 * A separate field from the entry id above, so it names the goods, not the cart
                 * line.
                 */
                private int goods_id;
                private String goods_name;
                private String img;
                private String spec_key_name;
                private String member_goods_price;
                private int goods_num;
                private int selected;
                /**
                 * Defaults to false here and in CartListBean, since neither class gives it an
                 * initial value.
                 */
                private boolean edit;

                public int getId() {
                    return id;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getImg() {
                    return img;
                }

                public String getSpec_key_name() {
                    return spec_key_name;
                }

                public String getMember_goods_price() {
                    return member_goods_price;
                }

                public int getGoods_num() {
                    return goods_num;
                }

                /**
                 * Sets the count in memory only; nothing stops 0 or a negative value, and no price
                 * field is recomputed.
                 */
                public void setGoods_num(int goods_num) {
                    this.goods_num = goods_num;
                }

                public int getSelected() {
                    return selected;
                }

                /**
                 * The default 0 reads as not selected, so an entry counts as selected only after
                 * it is filled or set to 1.
                 */
                public void setSelected(int selected) {
                    this.selected = selected;
                }

                public boolean isEdit() {
                    return edit;
                }

                public void setEdit(boolean edit) {
                    this.edit = edit;
                }
            }
        }
    }
}

/*
 * Holds a list of goods rows that also serve as multi-type list items for
 * BaseRecyclerViewAdapterHelper through MultiItemEntity. Goods fields are read-only, while
 * itemType is set by the caller to choose the row layout.
 */
package com.bralatro.platform.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class MainFraType3Bean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements MultiItemEntity {
        private int goods_id;
        private String goods_name;
        private String img;
        private String coupon;
        private String shop_price;
        private String market_price;
        private String commission;
        private int buy;
        private ShareinfoBean shareinfo;
        /**
         * Not part of the goods data; it reads 0 until setItemType runs, so every item shares view
         * type 0 unless assigned.
         */
        private int itemType;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getImg() {
            return img;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getCommission() {
            return commission;
        }

        public int getBuy() {
            return buy;
        }

        public ShareinfoBean getShareinfo() {
            return shareinfo;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * The multi-item adapter calls this for each position to pick which registered layout to
         * inflate, so the value must match a type registered there.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
    }
}

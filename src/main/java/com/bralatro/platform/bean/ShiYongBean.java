/*
 * Lists entries that join a goods item with timing data: each ResultBean has an id, title, goods
 * name and image, two price strings, a key_name, two int counters num and count, and three time
 * strings.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class ShiYongBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String title;
        private String goods_name;
        private String img;
        private String shop_price;
        private String price;
        private String key_name;
        /**
         * num and count are ints, so a missing value and a real zero both read as 0; code that
         * shows num out of count cannot tell the two cases apart.
         */
        private int num;
        private int count;
        /**
         * time, ontrialTime and createTime are held as Strings, with no parsing done here.
         */
        private String time;
        private String ontrialTime;
        private String createTime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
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

        public String getPrice() {
            return price;
        }

        public String getKey_name() {
            return key_name;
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

        public String getOntrialTime() {
            return ontrialTime;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}

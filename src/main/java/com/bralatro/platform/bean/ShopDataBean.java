/*
 * Carries shop and user-account data nested under a single result object on top of BaseBean. The
 * nested class mixes shop details, sales figures, shell values, level data and fan data. The id,
 * level number and fan count are ints, while the other values, including the shell figures, stay
 * strings. Only the code field has an explicit Gson name, and its accessors are named getCodeX and
 * setCodeX rather than getCode.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopDataBean extends BaseBean {

    /**
     * Null until set, so callers reading getResult must handle a missing result object.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested class holding the payload fields; Gson fills fields directly, so accessor
     * names do not affect parsing.
     */
    public static class ResultBean {
        /**
         * shell 贝壳数
         * user_money 贝壳余额
         * user_level  用户等级编号
         * level_name  用户等级名称
         * fans  我的粉丝（数量)
         */

        private int shop_id;
        /**
         * Shop text and image fields are plain strings with no validation here.
         */
        private String shop_title;
        private String shop_desc;
        private String pict_url;
        private String qrcode;
        private String today_sales;
        private String tutor_img;
        private String shop_recruitment;
        /**
         * Under Gson's default naming these capitalised field names become JSON keys as written,
         * unlike the underscore fields.
         */
        private String MonthSales;
        private String CumulativeSales;

        /**
         * The shell count and balance are strings, so arithmetic needs parsing first; for example,
         * "12.50" becomes 12.5 through Double.parseDouble.
         */
        private String shell;
        private String user_money;
        /**
         * Level number and level name are separate fields, and nothing here keeps them consistent.
         */
        private int user_level;
        private String level_name;
        /**
         * An int field keeps 0 when its key is absent, so zero fans and a missing value look the
         * same.
         */
        private int fans;
        /**
         * Fan entries stored as strings; the list is null if absent and is not tied in code to the
         * fans count.
         */
        private List<String> fanslist;

        /**
         * Binds the JSON key code to this field explicitly.
         */
        @SerializedName("code")
        private String code;

        public String getShell() {
            return shell;
        }

        public void setShell(String shell) {
            this.shell = shell;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public int getUser_level() {
            return user_level;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        /**
         * Exposes code under the name getCodeX, so a search for getCode will not find this
         * accessor.
         */
        public String getCodeX() {
            return code;
        }

        public void setCodeX(String codeX) {
            this.code = codeX;
        }

        public List<String> getFanslist() {
            return fanslist;
        }

        public void setFanslist(List<String> fanslist) {
            this.fanslist = fanslist;
        }

        /**
         * Returns 0 when shop_id was never set, since int fields default to zero.
         */
        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_title() {
            return shop_title;
        }

        public void setShop_title(String shop_title) {
            this.shop_title = shop_title;
        }

        public String getShop_desc() {
            return shop_desc;
        }

        public void setShop_desc(String shop_desc) {
            this.shop_desc = shop_desc;
        }

        public String getPict_url() {
            return pict_url;
        }

        public void setPict_url(String pict_url) {
            this.pict_url = pict_url;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getToday_sales() {
            return today_sales;
        }

        public void setToday_sales(String today_sales) {
            this.today_sales = today_sales;
        }

        public String getTutor_img() {
            return tutor_img;
        }

        public void setTutor_img(String tutor_img) {
            this.tutor_img = tutor_img;
        }

        public String getShop_recruitment() {
            return shop_recruitment;
        }

        public void setShop_recruitment(String shop_recruitment) {
            this.shop_recruitment = shop_recruitment;
        }

        public String getMonthSales() {
            return MonthSales;
        }

        public void setMonthSales(String MonthSales) {
            this.MonthSales = MonthSales;
        }

        public String getCumulativeSales() {
            return CumulativeSales;
        }

        public void setCumulativeSales(String CumulativeSales) {
            this.CumulativeSales = CumulativeSales;
        }
    }
}

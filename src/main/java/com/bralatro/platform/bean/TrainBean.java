/*
 * Holds one nested result of contact and text fields on top of BaseBean. The fields are tutor and
 * shop wechat values, their QR code strings, a text body and a rule string.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

public class TrainBean extends BaseBean {

    /**
     * Null until setResult runs or the payload supplies it, so callers must check it before
     * reading fields.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be built without an outer TrainBean instance.
     */
    public static class ResultBean {
        /**
         * Paired fields, with one wechat value and one QR code string each for the tutor and the
         * shop; all are null when absent.
         */
        private String tutor_wechat;
        private String tutor_qrcode;
        private String shop_wechat;
        private String shop_qrcode;
        /**
         * Free text and rule strings, stored as received with no formatting.
         */
        private String text;
        private String rule;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTutor_wechat() {
            return tutor_wechat;
        }

        public void setTutor_wechat(String tutor_wechat) {
            this.tutor_wechat = tutor_wechat;
        }

        public String getTutor_qrcode() {
            return tutor_qrcode;
        }

        public void setTutor_qrcode(String tutor_qrcode) {
            this.tutor_qrcode = tutor_qrcode;
        }

        public String getShop_wechat() {
            return shop_wechat;
        }

        public void setShop_wechat(String shop_wechat) {
            this.shop_wechat = shop_wechat;
        }

        public String getShop_qrcode() {
            return shop_qrcode;
        }

        public void setShop_qrcode(String shop_qrcode) {
            this.shop_qrcode = shop_qrcode;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }
    }
}

// Stand-in for the Qiyu customer-service SDK: com.qiyukf.unicorn.api.ProductDetail.
package com.qiyukf.unicorn.api;

/** The product card sent with a consultation. */
public class ProductDetail {
    String title;
    String desc;
    String picture;
    String note;
    String url;

    public static class Builder {
        private final ProductDetail detail = new ProductDetail();

        public Builder setTitle(String title) {
            detail.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            detail.desc = desc;
            return this;
        }

        public Builder setPicture(String picture) {
            detail.picture = picture;
            return this;
        }

        public Builder setNote(String note) {
            detail.note = note;
            return this;
        }

        public Builder setUrl(String url) {
            detail.url = url;
            return this;
        }

        public ProductDetail build() {
            return detail;
        }
    }
}

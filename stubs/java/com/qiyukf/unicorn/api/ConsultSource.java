// Stand-in for the Qiyu customer-service SDK: com.qiyukf.unicorn.api.ConsultSource.
package com.qiyukf.unicorn.api;

/** Where a consultation starts (page uri and title, custom info) and the product it is about. */
public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;
    public ProductDetail productDetail;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}

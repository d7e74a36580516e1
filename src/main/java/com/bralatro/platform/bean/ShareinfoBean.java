package com.bralatro.platform.bean;

/**
 * The share block that goods rows of many lists carry: the share sheet and the poster read it.
 */
public class ShareinfoBean {
    private String share_img;
    private String share_url;
    private String share_describe;
    private String share_title;
    private String img_title_label;
    private String img_label;
    private String img_time_text;

    public String getShare_img() {
        return share_img;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_describe() {
        return share_describe;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getImg_title_label() {
        return img_title_label;
    }

    public String getImg_label() {
        return img_label;
    }

    public String getImg_time_text() {
        return img_time_text;
    }
}

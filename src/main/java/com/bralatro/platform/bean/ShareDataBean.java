/*
 * A plain mutable holder of eleven String values: a share link, title and description, goods name,
 * price, image URL, a label title with two labels, commission and goods id. It does no checking or
 * conversion; unset fields stay null, so whatever reads it must cope with null for any value a
 * caller skipped.
 */
package com.bralatro.platform.bean;

/**
 * What the share dialog shows; callers fill it with setters and pass it to ShowDialog.setShareData.
 */
public class ShareDataBean {
    /**
     * shareUrl and imgUrl are kept as raw strings; nothing here checks that they are well-formed
     * links.
     */
    private String shareUrl;
    private String title;
    private String des;
    private String goodsName;
    private String goodsPrice;
    private String imgUrl;
    private String labelTitle;
    private String label1;
    private String label2;
    /**
     * Price and commission are stored as text, so a value such as "12.50" passes through
     * unchanged, with no rounding or parsing.
     */
    private String commission;
    private String goodsId;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLabelTitle() {
        return labelTitle;
    }

    public void setLabelTitle(String labelTitle) {
        this.labelTitle = labelTitle;
    }

    public String getLabel1() {
        return label1;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    public String getLabel2() {
        return label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}

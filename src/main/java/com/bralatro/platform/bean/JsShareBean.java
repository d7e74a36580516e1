package com.bralatro.platform.bean;


/**
 * Goods a web page asks to share, parsed from the JSON the page passes to AndroidInterface.
 */
public class JsShareBean {
    private String goodsName;
    private String goodsImage;
    private String goodsAddress;

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsAddress() {
        return goodsAddress;
    }
}

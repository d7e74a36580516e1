/*
 * A one-field event holding a payment success flag.
 */
package com.bralatro.platform.wxapi;

public class WXPayResultEvent {
    public boolean isSuc;

    public WXPayResultEvent(boolean isSuc) {
        this.isSuc = isSuc;
    }
}

/*
 * Share result event: WXEntryActivity posts true only after a successful share.
 */
package com.bralatro.platform.wxapi;

public class WXPayShareResultEvent {
    public boolean isSuc;

    public WXPayShareResultEvent(boolean isSuc) {
        this.isSuc = isSuc;
    }
}

/*
 * Carries the outcome of the WeChat login flow to EventBus subscribers: isSuc holds the result
 * code (0, 1, 2, 5 or 204 in WXEntryActivity) and each constructor sets only the fields that code
 * needs, leaving the rest null.
 */
package com.bralatro.platform.wxapi;

import com.bralatro.platform.bean.LogInBean;

public class WXLogResultEvent {
    public String headimg;
    public String nick;
    public int isSuc;
    public String uni;
    public String userId;
    public LogInBean bean;

    public WXLogResultEvent(int suc) {
        this.isSuc = suc;
    }

    public WXLogResultEvent(int suc, LogInBean bean) {
        this.isSuc = suc;
        this.bean = bean;
    }

    public WXLogResultEvent(int suc, String headimg, String nick, String uni) {
        this.isSuc = suc;
        this.headimg = headimg;
        this.nick = nick;
        this.uni = uni;
    }

    public WXLogResultEvent(int suc, String userId) {
        this.isSuc = suc;
        this.userId = userId;
    }
}

// Stand-in for the Qiyu customer-service SDK: com.qiyukf.unicorn.api.YSFUserInfo.
package com.qiyukf.unicorn.api;

/** The visitor identity: user id, auth token and a JSON array of profile items. */
public class YSFUserInfo {
    public String userId;
    public String authToken;
    public String data;
}

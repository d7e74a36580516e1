// Stand-in for the Qiyu customer-service SDK: com.qiyukf.unicorn.api.Unicorn. There is no service to connect to.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

public class Unicorn {
    private static final String TAG = "Unicorn";
    private static YSFUserInfo userInfo;

    /** The chat screen belongs to the SDK's service; the stand-in opens nothing and logs the request. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        String product = source == null || source.productDetail == null ? "" : " about " + source.productDetail.title;
        Log.i(TAG, "service chat not available: " + title + " from " + (source == null ? null : source.uri)
                + product + " as " + (userInfo == null ? "visitor" : userInfo.userId));
    }

    /** Sets (or with null clears) the visitor identity. */
    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static boolean setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        setUserInfo(info);
        if (callback != null) {
            callback.onSuccess(null);
        }
        return true;
    }
}

// Stand-in for the Qiyu customer-service SDK: com.qiyukf.unicorn.api.Unicorn. There is no service to connect to.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.content.Intent;

public class Unicorn {
    static YSFUserInfo userInfo;

    /** Opens the stand-in chat screen (ServiceActivity) with the title, the source page and its product. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        context.startActivity(new Intent(context, ServiceActivity.class)
                .putExtra(ServiceActivity.TITLE, title)
                .putExtra(ServiceActivity.FROM, source.uri)
                .putExtra(ServiceActivity.PRODUCT, source.productDetail == null ? null : source.productDetail.title));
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

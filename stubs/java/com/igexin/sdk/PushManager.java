// Stand-in for the Getui push SDK: com.igexin.sdk.PushManager. There is no push server; it starts the app's push service.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

/** Records the app's push service and intent service classes and starts the push service. */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    Class<?> pushServiceClass;
    Class<?> intentServiceClass;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> pushService) {
        pushServiceClass = pushService;
        context.startService(new Intent(context, pushService));
    }

    /** The service that receives the push callbacks (a GTIntentService). */
    public void registerPushIntentService(Context context, Class<?> intentService) {
        intentServiceClass = intentService;
    }
}

package com.ralnoren.library.utlis;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from anywhere. The application calls init(this) in its onCreate; until then the
 * current activity of AppManager is used.
 */
public class ToastUtil {

    private static Context sContext;

    private ToastUtil() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void show(String msg) {
        Context context = sContext;
        if (context == null) {
            Activity activity = AppManager.getAppManager().currentActivity();
            if (activity == null) {
                return;
            }
            context = activity.getApplicationContext();
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

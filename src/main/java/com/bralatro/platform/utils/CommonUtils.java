package com.bralatro.platform.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bralatro.platform.App;

/**
 * Version check: compares the server's version code with the installed one.
 */
public class CommonUtils {

    /** True when the server's version code is newer than this app's. */
    public static boolean needUpdate(int serverVersionCode) {
        return serverVersionCode > getVersionCode();
    }

    @SuppressWarnings("deprecation")
    private static int getVersionCode() {
        try {
            PackageInfo info = App.sApp.getPackageManager().getPackageInfo(App.sApp.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}

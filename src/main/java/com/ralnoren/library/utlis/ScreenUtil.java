package com.ralnoren.library.utlis;

import android.content.Context;

public class ScreenUtil {

    private ScreenUtil() {
    }

    /**
     * Screen width in pixels.
     */
    public static int captureScreenweigth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Status bar height in pixels from the system dimension, 0 if the system has none.
     */
    public static int captureStausBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}

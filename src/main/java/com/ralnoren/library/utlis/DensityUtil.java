package com.ralnoren.library.utlis;

import android.content.Context;

public class DensityUtil {

    private DensityUtil() {
    }

    /**
     * sp to pixels, rounded.
     */
    public static int spToPixels(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Pixels to dp, unrounded, so ratios of two results keep their precision.
     */
    public static float px2dip(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}

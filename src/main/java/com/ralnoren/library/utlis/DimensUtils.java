/*
 * Converts a length in dp to whole pixels with the display density, rounding to the nearest pixel.
 */
package com.ralnoren.library.utlis;

import android.content.Context;

public class DimensUtils {

    private DimensUtils() {
    }

    /**
     * dp to pixels, rounded.
     */
    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

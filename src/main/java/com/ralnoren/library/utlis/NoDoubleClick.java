package com.ralnoren.library.utlis;

import android.os.SystemClock;

public class NoDoubleClick {

    private static final long MIN_GAP = 1000;
    private static long sLastClick;

    private NoDoubleClick() {
    }

    /**
     * True when at least one second passed since the last accepted click.
     */
    public static boolean isNotDoubleClick() {
        long now = SystemClock.uptimeMillis();
        if (sLastClick != 0 && now - sLastClick < MIN_GAP) {
            return false;
        }
        sLastClick = now;
        return true;
    }
}

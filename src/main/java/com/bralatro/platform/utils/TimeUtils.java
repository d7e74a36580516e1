package com.bralatro.platform.utils;

import java.util.Locale;

/**
 * Countdown texts and the update-prompt interval.
 */
public class TimeUtils {
    /** The optional-update dialog is shown again only after this many seconds. */
    private static final long UPDATE_DIALOG_INTERVAL = 24 * 60 * 60;

    /**
     * Time left from start to end (both in ms) as "d天HH:mm:ss", or "HH:mm:ss" under a day;
     * "00:00:00" once end has passed.
     */
    public static String dateDiff2(long start, long end) {
        String[] p = dateDiff3(start, end);
        String hms = p[1] + ":" + p[2] + ":" + p[3];
        return "00".equals(p[0]) ? hms : Integer.parseInt(p[0]) + "天" + hms;
    }

    /**
     * Time left from start to end (both in ms) as two-digit days, hours, minutes, seconds; all
     * "00" once end has passed.
     */
    public static String[] dateDiff3(long start, long end) {
        long s = Math.max(0, (end - start) / 1000);
        return new String[]{two(s / 86400), two(s % 86400 / 3600), two(s % 3600 / 60), two(s % 60)};
    }

    /**
     * A duration in seconds as two-digit days, hours, minutes (seconds dropped).
     */
    public static String[] secondToDay(int second) {
        long s = Math.max(0, second);
        return new String[]{two(s / 86400), two(s % 86400 / 3600), two(s % 3600 / 60)};
    }

    /**
     * True when the update dialog was never shown or was last shown (pref updateShowTime, in
     * seconds) at least a day ago.
     */
    public static boolean showUpdateDialog() {
        long last = PreferenceUtil.getLong("updateShowTime", 0);
        return System.currentTimeMillis() / 1000 - last >= UPDATE_DIALOG_INTERVAL;
    }

    private static String two(long v) {
        return String.format(Locale.US, "%02d", v);
    }
}

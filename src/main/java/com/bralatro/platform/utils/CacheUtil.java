/*
 * Adds up the sizes of the internal cache folder and, when external storage is mounted, the
 * external one, then formats the total; clearing empties the same folders. folderSize and
 * deleteContents each walk the tree recursively, so nested folders are counted and emptied too.
 */
package com.bralatro.platform.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal, and external when mounted), which also
 * hold the image cache.
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        // The external folder is counted only while storage is mounted; if getExternalCacheDir
        // gives null, folderSize returns 0 for it.
        long size = folderSize(context.getCacheDir());
        if (externalMounted()) {
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (externalMounted()) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static boolean externalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static long folderSize(File file) {
        // A missing or null folder adds 0 bytes instead of failing.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null on an I/O error; such a folder then counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /** Deletes everything inside dir and keeps dir itself. */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A folder is emptied first because File.delete removes only empty folders; its
            // boolean result is not checked, so an entry that can't be deleted stays and the loop
            // goes on.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    /** Under 1 KB reads "0k"; otherwise KB, MB or GB with two decimals. */
    static String formatSize(long bytes) {
        // 1536 bytes gives kb 1.5, so "1.50KB"; 5242880 bytes gives kb 5120 and mb 5, so "5.00MB".
        // Locale.US keeps the decimal point a dot.
        double kb = bytes / 1024.0;
        if (kb < 1) {
            return "0k";
        }
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }
}

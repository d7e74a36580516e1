package com.ralnoren.library.utlis;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * android.util.Log that accepts a null message (e.g. Throwable.getMessage()).
 */
public class Log {

    private Log() {
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    /**
     * Logs JSON text indented; text that is not JSON is logged as it is.
     */
    public static void json(String tag, String json) {
        String text = String.valueOf(json).trim();
        try {
            if (text.startsWith("{")) {
                text = new JSONObject(text).toString(2);
            } else if (text.startsWith("[")) {
                text = new JSONArray(text).toString(2);
            }
        } catch (JSONException ignored) {
        }
        android.util.Log.d(tag, text);
    }
}

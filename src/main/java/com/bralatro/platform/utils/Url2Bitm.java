package com.bralatro.platform.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads a picture from a URL into a Bitmap on a worker thread and hands it to the listener on the
 * main thread. A failed load hands over null (ShowDialog then falls back to the logo), so a
 * waiting caller always gets its callback.
 */
public class Url2Bitm {
    private getBmListener listener;

    public interface getBmListener {
        void getBSuc(Bitmap bitmap);
    }

    /** The same callback under another method name. */
    public static abstract class GetBmListener implements getBmListener {
        public abstract void getSuc(Bitmap bp);

        @Override
        public void getBSuc(Bitmap bitmap) {
            getSuc(bitmap);
        }
    }

    public Url2Bitm returnBitMap(String url) {
        new Thread(() -> {
            Bitmap bitmap = load(url);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.getBSuc(bitmap);
                }
            });
        }).start();
        return this;
    }

    public void setGetBmListener(getBmListener listener) {
        this.listener = listener;
    }

    private static Bitmap load(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}

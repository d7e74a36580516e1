package com.bralatro.platform.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * Draws a view as it is shown now into a new bitmap of the view's size (white behind transparent
 * parts), e.g. the share card before it is sent or saved.
 */
public class Snapshot {
    private final View view;

    public Snapshot(View view) {
        this.view = view;
    }

    public Bitmap apply() {
        int w = Math.max(1, view.getWidth());
        int h = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}

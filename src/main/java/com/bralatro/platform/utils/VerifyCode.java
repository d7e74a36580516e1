/*
 * Shows a four-character captcha as a drawn picture and checks typed answers against it. The code
 * lives only in the field code, which the constructor fills and refresh() replaces before asking
 * for a redraw. onDraw repaints the current code with fresh random noise and colours on every
 * draw.
 */
package com.bralatro.platform.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * A picture captcha: draws a random 4-character code over noise lines; refresh() draws a new one
 * and isEqualsIgnoreCase checks the typed input against it.
 */
public class VerifyCode extends View {
    private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz";
    private static final int LENGTH = 4;

    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String code;

    public VerifyCode(Context context) {
        this(context, null);
    }

    public VerifyCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        code = newCode();
    }

    public void refresh() {
        code = newCode();
        invalidate();
    }

    /**
     * Case and surrounding spaces of the input are ignored: for the code "a7Kp", the input " A7kP
     * " matches, while null never does.
     */
    public boolean isEqualsIgnoreCase(String input) {
        return input != null && code.equalsIgnoreCase(input.trim());
    }

    private String newCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawColor(Color.rgb(238, 238, 238));
        paint.setStrokeWidth(2);
        // Four noise lines are drawn; nextInt(w + 1) keeps the bound positive even when the view
        // has zero width or height.
        for (int i = 0; i < 4; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(w + 1), random.nextInt(h + 1), random.nextInt(w + 1), random.nextInt(h + 1), paint);
        }
        paint.setTextSize(h * 0.6f);
        // Splits the width into five steps and starts each character half a step into its slot: at
        // width 200 the step is 40 and the characters start at x 20, 60, 100 and 140.
        float step = w / (float) (LENGTH + 1);
        for (int i = 0; i < LENGTH; i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.5f), h * 0.7f, paint);
        }
    }

    private int randomColor() {
        // Each channel stays below 160, so text and lines come out darker than the light grey
        // background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}

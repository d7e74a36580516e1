// Stand-in for SuperTextView's SuperButton (com.allen.library.SuperButton).
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A button whose background can be drawn as a shape with a stroke of a chosen colour. */
public class SuperButton extends AppCompatButton {
    private int mStrokeColor;
    private int mSolidColor;

    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton setShapeStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    /** Draws the background as a rounded shape with a 1 dp stroke, keeping a plain fill colour. */
    public SuperButton setUseShape() {
        if (getBackground() instanceof ColorDrawable) {
            mSolidColor = ((ColorDrawable) getBackground()).getColor();
        }
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(mSolidColor);
        shape.setCornerRadius(4 * density);
        shape.setStroke(Math.max(1, (int) density), mStrokeColor);
        setBackground(shape);
        return this;
    }
}

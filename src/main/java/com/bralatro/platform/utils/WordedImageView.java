package com.bralatro.platform.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture button with its word laid over it: the sibling whose android:labelFor names this
 * view. The word is shown and hidden with the picture.
 */
public class WordedImageView extends AppCompatImageView {

    public WordedImageView(Context context) {
        super(context);
    }

    public WordedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (getParent() instanceof ViewGroup && getId() != View.NO_ID) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i).getLabelFor() == getId()) {
                    parent.getChildAt(i).setVisibility(visibility);
                }
            }
        }
    }
}

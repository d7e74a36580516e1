/*
 * Glide helpers that load an image URL into an ImageView. One center-crops the image. The other
 * sets the view's height from the screen width once the image is ready.
 */
package com.bralatro.platform.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class ShowImg {


    //显示图片，加载完成后高度设为屏宽一半乘以比例
    public static void showBaseOnSize(Context context, String img, final ImageView imageView, final float w, final int screenWidth) {
        Glide.with(context).load(img).apply(new RequestOptions()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean
                    isFirstResource) {
                // The height is half the screen width times w, with integer halving; e.g. 1080 and
                // 1.5 give 540 × 1.5 = 810, and an odd width 1081 also halves to 540.
                int h= ((int) (screenWidth / 2 * w));
                imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,h));
                // Returning false lets Glide still put the drawable into the view.
                return false;
            }

        }).into(imageView);

    }

    public static void show(Context context, String img, ImageView imageView) {
        // centerCrop fills the view and trims whichever side overflows.
        Glide.with(context).load(img).apply(new RequestOptions().centerCrop()).into(imageView);
    }
}

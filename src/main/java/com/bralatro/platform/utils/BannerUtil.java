/*
 * Drives a Banner from a list of image paths loaded with Glide. The instance methods share one
 * Banner and keep the dot views of the last indicator row in a list. Calling setBanner again
 * rebuilds the dots and restarts play, while the page listener installed on the first call stays
 * and recolours whichever dots are current. setNumBanner works on any Banner, needs no instance
 * and keeps no state.
 */
package com.bralatro.platform.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bralatro.platform.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app's picture banners (images through Glide). setBanner and setRoundBanner play on
 * their own and show one dot per picture in the given row; setNumBanner shows "n/total" instead.
 * Taps are left to the caller's setOnBannerListener.
 */
public class BannerUtil {
    /**
     * How long each picture stays on screen while autoplaying, in milliseconds.
     */
    private static final int DELAY = 3000;

    private final Banner banner;
    private final Context context;
    /**
     * Dots of the current indicator row, in page order; index i is coloured for page i.
     */
    private final List<View> dots = new ArrayList<>();
    /**
     * Set after the first start so the page listener is installed only once per instance. The
     * listener reads dots when it runs, so it keeps working after the row is rebuilt.
     */
    private boolean listening;

    public BannerUtil(Banner banner, Context context) {
        this.banner = banner;
        this.context = context;
    }

    public void setBanner(List<String> images, LinearLayout indicatorLayout) {
        start(images, indicatorLayout, new ImageLoader() {
            @Override
            public void displayImage(Context c, Object path, ImageView imageView) {
                Glide.with(c).load(path).into(imageView);
            }
        });
    }

    /** As setBanner, with the pictures' corners rounded. */
    public void setRoundBanner(List<String> images, LinearLayout indicatorLayout) {
        // Converted to pixels once per call and captured by the loader for every picture.
        int radius = UIUtil.dip2px(context, 8);
        start(images, indicatorLayout, new ImageLoader() {
            @Override
            public void displayImage(Context c, Object path, ImageView imageView) {
                Glide.with(c).load(path).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
            }
        });
    }

    /** A banner that turns only by hand, with "1/total" in numView updated on each page. */
    public static void setNumBanner(Banner banner, List<String> images, TextView numView) {
        // A null list is shown as an empty banner.
        List<String> list = images == null ? new ArrayList<>() : images;
        // An empty list leaves the counter blank instead of showing 1/0.
        numView.setText(list.isEmpty() ? "" : "1/" + list.size());
        banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Treats position as zero-based: position 2 with five images shows 3/5.
                numView.setText((position + 1) + "/" + list.size());
            }
        });
        banner.setImages(list)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context c, Object path, ImageView imageView) {
                        Glide.with(c).load(path).into(imageView);
                    }
                })
                .isAutoPlay(false)
                .start();
    }

    private void start(List<String> images, LinearLayout indicatorLayout, ImageLoader loader) {
        List<String> list = images == null ? new ArrayList<>() : images;
        makeDots(list.size(), indicatorLayout);
        if (!listening) {
            listening = true;
            banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    selectDot(position);
                }
            });
        }
        banner.setImages(list)
                .setImageLoader(loader)
                .setDelayTime(DELAY)
                .isAutoPlay(true)
                .start();
    }

    /** One dot per picture; none for a single picture. */
    private void makeDots(int count, LinearLayout indicatorLayout) {
        // Cleared before the null check, so a call without a row also stops colouring the old
        // dots.
        dots.clear();
        if (indicatorLayout == null) {
            return;
        }
        indicatorLayout.removeAllViews();
        // Zero or one picture leaves both the row and dots empty, so selectDot has nothing to
        // colour; two pictures give two dots.
        if (count < 2) {
            return;
        }
        // Each dot is 6dp square with 3dp of margin on each side, so neighbouring dots sit 6dp
        // apart.
        int size = UIUtil.dip2px(context, 6);
        int margin = UIUtil.dip2px(context, 3);
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            indicatorLayout.addView(dot, lp);
            dots.add(dot);
        }
        // Colours the new row for the first page before any page change arrives.
        selectDot(0);
    }

    private void selectDot(int position) {
        for (int i = 0; i < dots.size(); i++) {
            // Builds a new drawable for each dot on every page change; a position outside the list
            // leaves every dot unselected.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? ContextCompat.getColor(context, R.color.red) : 0x80FFFFFF);
            dots.get(i).setBackground(circle);
        }
    }
}

/*
 * Shows a full-width, wrap-height PopupWindow with a white background just below an anchor view.
 * The content comes either from a layout id or from a ready view, and the window is returned so
 * callers can dismiss it.
 */
package com.bralatro.platform.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bralatro.platform.R;

public class ShowPopUp {

    /*显示PopupWindow*/
    public static PopupWindow show(Context context, int pop, View view) {
        View contentView = LayoutInflater.from(context).inflate(pop, null);
        // The true flag makes the window focusable, so it takes key input and, with the background
        // set, can be closed by touching outside.
        PopupWindow mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.white));
        mPopWindow.showAsDropDown(view);
        return mPopWindow;
    }

    public static PopupWindow show(Context context, View contentView, View view) {
        PopupWindow mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.white));
        mPopWindow.showAsDropDown(view);
        return mPopWindow;
    }
}

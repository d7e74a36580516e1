/*
 * Shows a non-cancellable spinner box over the current screen and hides it again. create() only
 * stores the context. The first show() builds the dialog from the size set so far and keeps it,
 * later show() calls reuse it, and isShowing() and dismiss() do nothing until the dialog exists.
 */
package com.ralnoren.library.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Modal "busy" box: a spinner on a dark rounded square in the middle of the screen. The dialog
 * is made on the first show(); dismiss() is safe when it is not showing.
 */
public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context mContext;
    /**
     * Box size in dp. It is read only when the dialog is first built, so setSize after the first
     * show() does not change the box.
     */
    private int mWidthDp = 65;
    private int mHeightDp = 65;
    private Dialog mDialog;

    private KProgressHUD(Context context) {
        mContext = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * Size of the box in dp.
     */
    public KProgressHUD setSize(int width, int height) {
        mWidthDp = width;
        mHeightDp = height;
        return this;
    }

    /**
     * Only the spinning style exists.
     */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD show() {
        if (mDialog == null) {
            mDialog = buildDialog();
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            mDialog.dismiss();
        }
    }

    private Dialog buildDialog() {
        float density = mContext.getResources().getDisplayMetrics().density;
        FrameLayout box = new FrameLayout(mContext);
        GradientDrawable background = new GradientDrawable();
        // The alpha of B0 makes the box translucent black.
        background.setColor(Color.parseColor("#B0000000"));
        background.setCornerRadius(10 * density);
        box.setBackground(background);
        int spinner = (int) (36 * density);
        box.addView(new ProgressBar(mContext), new FrameLayout.LayoutParams(spinner, spinner, Gravity.CENTER));

        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Dp values are scaled by density here: 65 dp at density 2 gives a 130 px square.
        dialog.setContentView(box, new FrameLayout.LayoutParams((int) (mWidthDp * density), (int) (mHeightDp * density), Gravity.CENTER));
        // The back key and outside touches do not close the dialog; only dismiss() does.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background and zero dim leave only the rounded box visible, and
            // the screen behind it is not darkened.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        return dialog;
    }
}

// Stand-in for EasyPopup (com.zyyoona7.popup.EasyPopup): a PopupWindow wrapper.
package com.zyyoona7.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** A popup of one layout, placed beside an anchor view, that can dim the activity behind it. */
public class EasyPopup {
    private final PopupWindow mPopupWindow = new PopupWindow();
    private Context mContext;
    private View mContentView;
    private boolean mDimEnable;
    private float mDimValue = 0.7f;
    private boolean mFocusAndOutside = true;
    private Drawable mDim;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        mContext = context;
        mContentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        mDimEnable = enable;
        return this;
    }

    public EasyPopup setDimValue(float dimValue) {
        mDimValue = dimValue;
        return this;
    }

    /** Focusable, and a touch outside the popup dismisses it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutside = enable;
        return this;
    }

    public EasyPopup apply() {
        mPopupWindow.setContentView(mContentView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(mFocusAndOutside);
        mPopupWindow.setOutsideTouchable(mFocusAndOutside);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(this::clearDim);
        return this;
    }

    public <T extends View> T findViewById(int id) {
        return mContentView.findViewById(id);
    }

    /**
     * yGravity: 0 centre, 1 above, 2 below, 3 align top, 4 align bottom of the anchor.
     * xGravity: 0 centre, 1 left of, 2 right of, 3 align left, 4 align right of the anchor.
     * x and y are added offsets in pixels.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = mContentView.getMeasuredWidth();
        int h = mContentView.getMeasuredHeight();
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();
        int[] yOffsets = {-(ah + h) / 2, -(ah + h), 0, -ah, -h};
        int[] xOffsets = {(aw - w) / 2, -w, aw, 0, aw - w};
        applyDim();
        // Offsets are from the anchor's bottom-left corner.
        mPopupWindow.showAsDropDown(anchor, xOffsets[xGravity] + x, yOffsets[yGravity] + y);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    private void applyDim() {
        if (!mDimEnable || !(mContext instanceof Activity) || mDim != null) {
            return;
        }
        ViewGroup root = (ViewGroup) ((Activity) mContext).getWindow().getDecorView().getRootView();
        mDim = new ColorDrawable(Color.BLACK);
        mDim.setBounds(0, 0, root.getWidth(), root.getHeight());
        mDim.setAlpha((int) (255 * mDimValue));
        root.getOverlay().add(mDim);
    }

    private void clearDim() {
        if (mDim != null) {
            ((Activity) mContext).getWindow().getDecorView().getRootView().getOverlay().remove(mDim);
            mDim = null;
        }
    }
}

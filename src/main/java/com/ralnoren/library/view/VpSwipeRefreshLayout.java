/*
 * Decides for each gesture whether the refresh layout may intercept it. The down event records the
 * start point. The first move that goes past the touch slop and farther sideways than down marks
 * the gesture horizontal. From then until up or cancel, every move stays with the child.
 */
package com.ralnoren.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that leaves mostly horizontal drags to its children (view pagers, banners,
 * horizontal lists) instead of intercepting them.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * The distance in pixels a finger must move before it counts as a drag, scaled for the screen.
     */
    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean mDraggingHorizontally;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mDraggingHorizontally = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is marked horizontal it stays with the child, even if it later
                // turns vertical.
                if (mDraggingHorizontally) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // Example: with a slop of 16, a move of dx 20 and dy 10 marks the gesture
                // horizontal; dx 20 and dy 25 goes to the refresh layout's own check.
                if (dx > mTouchSlop && dx > dy) {
                    mDraggingHorizontally = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDraggingHorizontally = false;
                break;
        }
        // Down events and undecided moves still reach the parent, so its pull tracking sees the
        // gesture from the start.
        return super.onInterceptTouchEvent(ev);
    }
}

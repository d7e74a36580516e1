/*
 * Keeps the tabs in a list whose index is each tab's position. addItem lays a tab out with weight
 * 1 and wires its click to setCurrentItem with that position. setCurrentItem moves the selected
 * flag from the old tab to the new one and reports the change.
 */
package com.ralnoren.library.view.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of equally wide tabs. The first tab added starts selected; the listener hears only changes
 * made by a tap or setCurrentItem.
 */
public class BottomBar extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    private final List<BottomBarTabWithText> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    /**
     * The index of the selected tab. It is 0 before any tab exists, so the first tab added is the
     * one marked selected.
     */
    private int mCurrentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public BottomBar addItem(final BottomBarTabWithText tab) {
        // Captured once as the count at add time, so tabs added in order get 0, 1, 2 and so on.
        final int position = mTabs.size();
        tab.setOnClickListener(v -> setCurrentItem(position));
        tab.setSelected(position == mCurrentPosition);
        mTabs.add(tab);
        // A width of 0 with weight 1 splits the bar's width equally among all tabs.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Selects the tab at position as a tap on it would.
     */
    public void setCurrentItem(int position) {
        // Positions outside the added tabs are ignored without calling the listener.
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        // Choosing the already selected tab only reports a reselect; no view state changes.
        if (position == mCurrentPosition) {
            if (mListener != null) {
                mListener.onTabReselected(position);
            }
            return;
        }
        int pre = mCurrentPosition;
        mTabs.get(pre).setSelected(false);
        mTabs.get(position).setSelected(true);
        mCurrentPosition = position;
        if (mListener != null) {
            // The views change before the listener hears anything, and the selection is reported
            // before the unselection: going from 0 to 2 gives onTabSelected(2, 0), then
            // onTabUnselected(0).
            mListener.onTabSelected(position, pre);
            mListener.onTabUnselected(pre);
        }
    }

}

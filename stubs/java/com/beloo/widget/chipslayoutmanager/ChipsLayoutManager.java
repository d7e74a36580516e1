// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager.ChipsLayoutManager).
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * A flow layout: items are placed left to right and wrap to a new row when the next one does not
 * fit. Within a row each item is placed vertically by its gravity (top, centre or bottom).
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    private boolean mScrollingEnabled = true;
    private IChildGravityResolver mGravityResolver = position -> Gravity.CENTER_VERTICAL;
    private int mScrollOffset;
    private int mContentHeight;

    /**
     * The context argument is ignored in this stub, whereas the library's newBuilder builds its
     * manager from the context.
     */
    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // This stub lays out every item on each pass, on screen or not, unlike the library, which
        // recycles items outside the visible area.
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        List<View> row = new ArrayList<>();
        List<Integer> lefts = new ArrayList<>();
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child) + margins(child, true);
            int h = getDecoratedMeasuredHeight(child) + margins(child, false);
            if (x + w > right && !row.isEmpty()) {
                layoutRow(row, lefts, y, rowHeight);
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            row.add(child);
            lefts.add(x);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        layoutRow(row, lefts, y, rowHeight);
        mContentHeight = y + rowHeight + getPaddingBottom();
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, mContentHeight - getHeight()));
        offsetChildrenVertical(-mScrollOffset);
    }

    private int margins(View child, boolean horizontal) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return horizontal ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
    }

    /** Places a finished row of children at the given left edges, then empties the lists. */
    private void layoutRow(List<View> row, List<Integer> lefts, int top, int rowHeight) {
        for (int i = 0; i < row.size(); i++) {
            View child = row.get(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            int gravity = mGravityResolver.getItemGravity(getPosition(child)) & Gravity.VERTICAL_GRAVITY_MASK;
            int t = top;
            if (gravity == Gravity.CENTER_VERTICAL) {
                t += (rowHeight - h) / 2;
            } else if (gravity == Gravity.BOTTOM) {
                t += rowHeight - h;
            }
            int l = lefts.get(i) + lp.leftMargin;
            layoutDecorated(child, l, t + lp.topMargin, l + getDecoratedMeasuredWidth(child), t + lp.topMargin + getDecoratedMeasuredHeight(child));
        }
        row.clear();
        lefts.clear();
    }

    @Override
    public boolean canScrollVertically() {
        return mScrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(mScrollOffset + dy, mContentHeight - getHeight()));
        int delta = target - mScrollOffset;
        mScrollOffset += delta;
        offsetChildrenVertical(-delta);
        return delta;
    }

    public class Builder {
        public Builder setScrollingEnabled(boolean isScrollingEnabled) {
            mScrollingEnabled = isScrollingEnabled;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver gravityResolver) {
            mGravityResolver = gravityResolver;
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }
}

/*
 * Draws a column of index letters beside a RecyclerView and scrolls that list by touch.
 * setmSourceDatas gives each entry its letter, sorts the list and, in real-index mode, rebuilds
 * the letters from the data. onDraw splits the padded height into one equal cell per letter.
 * onTouchEvent maps the finger's y back to a cell, shows that letter in the hint view and scrolls
 * the layout manager to the first entry carrying it. The sort and real-index flags are read inside
 * setmSourceDatas, so they must be set before it is called.
 */
package com.ralnoren.library.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnoren.library.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Vertical bar of index letters beside a list. Touching a letter shows it in the hint view and
 * scrolls the list to the first entry with that letter. With setNeedRealIndex(true) the bar shows
 * only the letters the data has, otherwise A–Z and #.
 */
public class IndexBar extends View {

    private static final String[] ALL_INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts as the 27 entries of ALL_INDEX; only real-index mode replaces it.
     */
    private List<String> mIndexDatas = new ArrayList<>(Arrays.asList(ALL_INDEX));
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private boolean isSourceDatasAlreadySorted;
    private boolean isNeedRealIndex;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * View that shows the pressed letter while a finger is on the bar.
     */
    public IndexBar setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        return this;
    }

    /**
     * True: the data are in index order already and are not sorted.
     */
    public IndexBar setSourceDatasAlreadySorted(boolean sorted) {
        isSourceDatasAlreadySorted = sorted;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    /**
     * Takes the list (sorting it in place unless it is already sorted) and builds the letters.
     */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        for (BaseIndexPinyinBean bean : sourceDatas) {
            if (bean.isNeedToPinyin()) {
                String target = bean.getTarget();
                // Only the first character of the target counts: "apple" gives "A", while "3D", an
                // empty or null target, or a first character outside A–Z such as a Chinese one
                // gives "#". Entries that do not need pinyin keep the tag already set on them.
                String first = target == null || target.isEmpty() ? "#" : target.substring(0, 1).toUpperCase();
                bean.setBaseIndexTag(first.matches("[A-Z]") ? first : "#");
            }
        }
        if (!isSourceDatasAlreadySorted) {
            // Sorting reorders the caller's list in place, and that same list is the one later
            // scanned for scroll positions.
            Collections.sort(sourceDatas, (a, b) -> sortKey(a).compareTo(sortKey(b)));
        }
        if (isNeedRealIndex) {
            mIndexDatas = new ArrayList<>();
            // Letters are collected in list order, so after sorting they run alphabetically with
            // "#" last and hold no duplicates. An empty list leaves no letters, and the bar then
            // draws nothing and handles no touches.
            for (BaseIndexPinyinBean bean : sourceDatas) {
                if (!mIndexDatas.contains(bean.getBaseIndexTag())) {
                    mIndexDatas.add(bean.getBaseIndexTag());
                }
            }
        }
        return this;
    }

    /**
     * "#" sorts after the letters.
     */
    private static String sortKey(BaseIndexPinyinBean bean) {
        String tag = String.valueOf(bean.getBaseIndexTag());
        // U+FFFF compares above every letter, so "#" entries sort after Z.
        return "#".equals(tag) ? "\uffff" : tag;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndexDatas.isEmpty()) {
            return;
        }
        float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Ascent is negative, so subtracting the half-sum of ascent and descent moves the baseline
        // down until the glyphs sit centred in their cell.
        float baselineOffset = cell / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, getPaddingTop() + cell * i + baselineOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexDatas.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
                // Cell index from the finger's y: with 270 px of inner height and 27 letters, each
                // cell is 10 px, and y 55 picks index 5, "F". The clamp keeps touches in the
                // padding, or dragged past either end, on the first or last letter.
                int index = (int) ((event.getY() - getPaddingTop()) / cell);
                index = Math.max(0, Math.min(mIndexDatas.size() - 1, index));
                onIndexPressed(mIndexDatas.get(index));
                // Returning true keeps the bar receiving the move events of the same gesture.
                return true;
            default:
                // Any other action, such as lifting or cancelling, hides the hint.
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(GONE);
                }
                return true;
        }
    }

    private void onIndexPressed(String text) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(VISIBLE);
            mPressedShowTextView.setText(text);
        }
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        // Scrolls to the first matching entry by its data index and places it at the very top. A
        // letter that no entry carries only shows the hint.
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (text.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}

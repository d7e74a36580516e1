/*
 * Builds tab bars as CommonNavigators for a MagicIndicator from shared parts. titleAdapter makes
 * the text titles with their colours and tap action, lineColor or TriangleIndicator supplies the
 * marker, and bindPager ties a navigator to a ViewPager through ViewPagerHelper. The static
 * set-ups keep no state. The instance set-ups store the MagicIndicator and the selected index in
 * the object, so one of them must run before handlePageSelected. Taps go through select, which
 * ignores a tap on the current title so the listener hears only real changes.
 */
package com.bralatro.platform.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.bralatro.platform.R;
import com.bralatro.platform.bean.FlasSaleTimeBean;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * The app's tab bars on a MagicIndicator.
 * <p>
 * Static set-ups follow a ViewPager: a tap on a title turns the pager. Titles are read from the
 * caller's list each time the navigator is rebuilt, so a caller may change a title and call
 * getNavigator().notifyDataSetChanged().
 * <p>
 * Instance set-ups (comRedNoViewpager, initMaIndicatorCus) have no pager: a tap selects the title
 * and, when the selection changes, reports the index to the handleSelete listener.
 */
public class Indicator {

    /**
     * Called with the newly selected index.
     */
    public interface handleSelete {
        void handle(int position);
    }

    /**
     * May stay null; select checks it before calling.
     */
    private handleSelete handleSeleted;
    /**
     * Set by attach; handlePageSelected uses it, so that method needs comRedNoViewpager or
     * initMaIndicatorCus to have run first.
     */
    private MagicIndicator magicIndicator;
    /**
     * Index last marked as selected, reset to 0 by attach and compared by select to drop repeat
     * taps.
     */
    private int selected;

    public void setHandleSeleted(handleSelete handleSeleted) {
        this.handleSeleted = handleSeleted;
    }

    /** Red titles with a red line under the selected one, following viewPager. */
    public static void comRed(Context context, List<String> titles, ViewPager viewPager, MagicIndicator indicator, boolean adjustMode) {
        int red = color(context, R.color.red);
        // adjustMode both gives the titles equal widths across the bar and turns on text
        // auto-sizing in titleAdapter.
        bindPager(context, indicator, viewPager, adjustMode,
                titleAdapter(titles, color(context, R.color.black), red, lineColor(red), viewPager::setCurrentItem, adjustMode));
    }

    /** As comRed, on a bar filled with the colour resource bgColorRes. */
    public static void comRedbac(Context context, List<String> titles, ViewPager viewPager, MagicIndicator indicator, boolean adjustMode, int bgColorRes) {
        // The background is set here because comRed itself leaves the bar's background alone.
        indicator.setBackgroundColor(color(context, bgColorRes));
        comRed(context, titles, viewPager, indicator, adjustMode);
    }

    /** White titles and line for the brand sale screen's coloured header, following viewPager. */
    public static void comHaiGouAct(Context context, List<String> titles, ViewPager viewPager, MagicIndicator indicator, boolean adjustMode) {
        indicator.setBackgroundColor(color(context, R.color.colorPrimaryDark));
        int white = color(context, R.color.white);
        // Unselected titles use a partly transparent white, selected ones full white.
        bindPager(context, indicator, viewPager, adjustMode,
                titleAdapter(titles, 0xB3FFFFFF, white, lineColor(white), viewPager::setCurrentItem, adjustMode));
    }

    /** One dot per page, the current one red, following viewPager. */
    public static void initMagicIndicatorNotab(Context context, int count, MagicIndicator indicator, ViewPager viewPager) {
        // The dot count is fixed when the navigator is built; a different page count needs a new
        // call.
        indicator.setNavigator(new DotNavigator(context, count, color(context, R.color.red), color(context, R.color.lineGrey2)));
        ViewPagerHelper.bind(indicator, viewPager);
        // bind only forwards later page changes, so this marks the page already showing.
        indicator.onPageSelected(viewPager.getCurrentItem());
    }

    /**
     * Scrolling titles with a small red triangle under the selected one. A tap turns viewPager;
     * the caller forwards the pager's changes to the indicator itself.
     */
    public static void initNotabTrangle(Context context, List<String> titles, MagicIndicator indicator, ViewPager viewPager) {
        int red = color(context, R.color.red);
        CommonNavigator navigator = new CommonNavigator(context);
        // No ViewPagerHelper.bind here, so pager swipes reach the indicator only when the caller
        // forwards them; adjust is false, so titles keep their natural widths and the bar can
        // scroll.
        navigator.setAdapter(titleAdapter(titles, color(context, R.color.black), red, c -> new TriangleIndicator(c, red), viewPager::setCurrentItem, false));
        indicator.setNavigator(navigator);
        // Starts on the pager's current page.
        indicator.onPageSelected(viewPager.getCurrentItem());
    }

    /** Red titles with a red line, without a pager; the first title starts selected. */
    public Indicator comRedNoViewpager(Context context, List<String> titles, MagicIndicator indicator, boolean adjustMode) {
        int red = color(context, R.color.red);
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdjustMode(adjustMode);
        // Taps go through this::select, which updates the selection and tells the listener.
        navigator.setAdapter(titleAdapter(titles, color(context, R.color.black), red, lineColor(red), this::select, adjustMode));
        attach(indicator, navigator);
        return this;
    }

    /**
     * Flash-sale time slots: each title shows the slot's time over its state text, red when
     * selected. The slot at index starts selected.
     */
    public void initMaIndicatorCus(Context context, List<FlasSaleTimeBean.ResultBean> slots, MagicIndicator indicator, int index) {
        int red = color(context, R.color.red);
        int black = color(context, R.color.black);
        CommonNavigator navigator = new CommonNavigator(context);
        // Up to five slots share the width equally; six or more keep their own widths and scroll.
        navigator.setAdjustMode(slots.size() <= 5);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return slots.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context c, int i) {
                SlotTitleView view = new SlotTitleView(c, slots.get(i).getTime(), slots.get(i).getTitle(), black, red);
                // A tap reports the slot's index i through select.
                view.setOnClickListener(v -> select(i));
                return view;
            }

            @Override
            public IPagerIndicator getIndicator(Context c) {
                // No marker is drawn; the selected slot shows only through its colours.
                return null;
            }
        });
        attach(indicator, navigator);
        // attach has just reset the selection to 0; this moves it to index without calling the
        // listener.
        handlePageSelected(index);
    }

    /** Marks the title at index as selected without telling the listener. */
    public void handlePageSelected(int index) {
        // Stored first, so a later tap on this same index is ignored by select.
        selected = index;
        magicIndicator.onPageSelected(index);
        // A scroll report with zero offset places the navigator on this title as if a pager had
        // settled there; onPageSelected on its own changes the title colours.
        magicIndicator.onPageScrolled(index, 0f, 0);
    }

    private void attach(MagicIndicator indicator, IPagerNavigator navigator) {
        magicIndicator = indicator;
        // Starts the new navigator with the first title as the selected index.
        selected = 0;
        indicator.setNavigator(navigator);
    }

    private void select(int index) {
        // E.g. with 2 selected, a tap on 2 does nothing; a tap on 3 marks 3 and then calls
        // handle(3).
        if (index == selected) {
            return;
        }
        handlePageSelected(index);
        if (handleSeleted != null) {
            handleSeleted.handle(index);
        }
    }

    private static void bindPager(Context context, MagicIndicator indicator, ViewPager viewPager, boolean adjustMode, CommonNavigatorAdapter adapter) {
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdjustMode(adjustMode);
        navigator.setAdapter(adapter);
        indicator.setNavigator(navigator);
        // bind makes later page scrolls and selections move the titles and marker.
        ViewPagerHelper.bind(indicator, viewPager);
        // Syncs to the page already showing, so a pager opened on page 2 starts with title 2
        // selected.
        indicator.onPageSelected(viewPager.getCurrentItem());
    }

    /**
     * Markers are made through a factory because they need the Context the navigator passes to
     * getIndicator.
     */
    private interface IndicatorFactory {
        IPagerIndicator create(Context context);
    }

    private interface TitleClick {
        void onClick(int index);
    }

    /**
     * Marker line as wide as the title text, 2 dp high with 1 dp rounded ends, in the given
     * colour.
     */
    private static IndicatorFactory lineColor(int color) {
        return c -> {
            LinePagerIndicator line = new LinePagerIndicator(c);
            line.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            line.setLineHeight(UIUtil.dip2px(c, 2));
            line.setRoundRadius(UIUtil.dip2px(c, 1));
            line.setColors(color);
            return line;
        };
    }

    /** Titles of equal widths (adjust) shrink to fit their share of the bar. */
    private static CommonNavigatorAdapter titleAdapter(List<String> titles, int normal, int selectedColor, IndicatorFactory indicator, TitleClick click, boolean adjust) {
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives no titles.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setText(titles.get(index));
                title.setTextSize(15);
                // Equal cells can be narrower than the text, so the side padding drops to 4 dp,
                // the text may wrap, and it auto-sizes between 10 and 15 sp in steps of 1 sp.
                if (adjust) {
                    int padding = UIUtil.dip2px(context, 4);
                    title.setPadding(padding, 0, padding, 0);
                    title.setHorizontallyScrolling(false);
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(title, 10, 15, 1, TypedValue.COMPLEX_UNIT_SP);
                }
                title.setNormalColor(normal);
                title.setSelectedColor(selectedColor);
                // Each title's own index is captured, so the tap reports its position.
                title.setOnClickListener(v -> click.onClick(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Each call makes a new marker view from the factory.
                return indicator.create(context);
            }
        };
    }

    /**
     * Turns a colour resource into an ARGB value for the given context.
     */
    private static int color(Context context, int res) {
        return ContextCompat.getColor(context, res);
    }

    /** A time slot title: the time in bold over the state text. */
    private static class SlotTitleView extends LinearLayout implements IPagerTitleView {
        private final TextView time;
        private final TextView state;
        private final int normal;
        private final int selectedColor;

        SlotTitleView(Context context, String timeText, String stateText, int normal, int selectedColor) {
            super(context);
            this.normal = normal;
            this.selectedColor = selectedColor;
            // Stacks the time over the state text, centred, with 10 dp padding at each side.
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            int padding = UIUtil.dip2px(context, 10);
            setPadding(padding, 0, padding, 0);
            time = new TextView(context);
            time.setText(timeText);
            time.setTextSize(16);
            time.setTypeface(Typeface.DEFAULT_BOLD);
            state = new TextView(context);
            state.setText(stateText);
            state.setTextSize(11);
            addView(time);
            addView(state);
        }

        @Override
        public void onSelected(int index, int totalCount) {
            // Both lines take the same colour, so the whole slot turns red or back to normal
            // together.
            time.setTextColor(selectedColor);
            state.setTextColor(selectedColor);
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            time.setTextColor(normal);
            state.setTextColor(normal);
        }
    }

    /** A small triangle pointing up at the bottom centre of the selected title. */
    private static class TriangleIndicator extends View implements IPagerIndicator {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        /**
         * Half of the triangle's base width, 6 dp.
         */
        private final float half;
        private final float height;
        /**
         * Title positions from the navigator; null until onPositionDataProvide is called, and
         * nothing is drawn until then.
         */
        private List<PositionData> positions;
        private int position;
        private float offset;

        TriangleIndicator(Context context, int color) {
            super(context);
            paint.setColor(color);
            half = UIUtil.dip2px(context, 6);
            height = UIUtil.dip2px(context, 5);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (positions == null || positions.isEmpty()) {
                return;
            }
            int last = positions.size() - 1;
            // Both indices are clamped to the last title, so on the last page from equals to and
            // the triangle stays put.
            float from = positions.get(Math.min(position, last)).horizontalCenter();
            float to = positions.get(Math.min(position + 1, last)).horizontalCenter();
            // E.g. centres at 100 and 220 with offset 0.5 give x = 160, halfway between the two
            // titles.
            float x = from + (to - from) * offset;
            path.reset();
            // Base along the bottom edge, tip height pixels above it, so it points up at the
            // title.
            path.moveTo(x - half, getHeight());
            path.lineTo(x + half, getHeight());
            path.lineTo(x, getHeight() - height);
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            this.position = position;
            // Offset runs from 0 to 1 toward the next title and drives the interpolation in
            // onDraw.
            offset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            this.position = position;
            // A selection snaps the triangle onto the title by dropping any scroll offset.
            offset = 0;
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPositionDataProvide(List<PositionData> dataList) {
            positions = dataList;
            invalidate();
        }
    }

    /** Page dots, the current one in the selected colour. */
    private static class DotNavigator extends View implements IPagerNavigator {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int count;
        private final int selectedColor;
        private final int normal;
        private final float radius;
        private final float spacing;
        private int current;

        DotNavigator(Context context, int count, int selectedColor, int normal) {
            super(context);
            this.count = count;
            this.selectedColor = selectedColor;
            this.normal = normal;
            // Dots are 3 dp in radius with 8 dp between them.
            radius = UIUtil.dip2px(context, 3);
            spacing = UIUtil.dip2px(context, 8);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // E.g. 3 dots of radius 9 px with 24 px spacing span 3·18 + 2·24 = 102 px, so the
            // first centre sits at (width − 102) / 2 + 9 and the row is centred.
            float total = count * radius * 2 + (count - 1) * spacing;
            float x = (getWidth() - total) / 2 + radius;
            for (int i = 0; i < count; i++) {
                // Scrolling is ignored, so the highlight jumps to a dot only when its page is
                // selected.
                paint.setColor(i == current ? selectedColor : normal);
                canvas.drawCircle(x, getHeight() / 2f, radius, paint);
                x += radius * 2 + spacing;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            current = position;
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onAttachToMagicIndicator() {
        }

        @Override
        public void onDetachFromMagicIndicator() {
        }

        @Override
        public void notifyDataSetChanged() {
            // The count is fixed, so a data change only redraws.
            invalidate();
        }
    }
}

/*
 * Builds its views in code. A vertical box centred in the frame holds a 22dp icon above a 10sp
 * title. A pill-shaped badge sits over the box at the top centre, pushed right by its left margin.
 * setSelected overrides the view flag, so the state BottomBar sets also swaps the icon resource
 * and the title colour. The colour fields are read again on each change.
 */
package com.ralnoren.library.view.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of BottomBar: an icon over a title, and a red badge with the unread count at the
 * icon's top right. Selection swaps the icon and the title colour.
 */
public class BottomBarTabWithText extends FrameLayout {

    /**
     * Drawable resource ids for the unselected and the selected icon; setSelected picks one of
     * them.
     */
    private final int mIcon;
    private final int mIconSelected;
    private final ImageView mIvIcon;
    private final TextView mTvTitle;
    private final TextView mTvUnread;
    /**
     * Title colours that setSelected reads; setTitleColors replaces both.
     */
    private int mColorNormal = Color.parseColor("#666666");
    private int mColorSelected = Color.parseColor("#F82050");

    public BottomBarTabWithText(Context context, int icon, int iconSelected, String title) {
        super(context);
        mIcon = icon;
        mIconSelected = iconSelected;

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        mIvIcon = new ImageView(context);
        mIvIcon.setImageResource(icon);
        box.addView(mIvIcon, new LinearLayout.LayoutParams(dp(22), dp(22)));
        mTvTitle = new TextView(context);
        mTvTitle.setText(title);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mTvTitle.setTextColor(mColorNormal);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.topMargin = dp(2);
        box.addView(mTvTitle, titleLp);
        // The box is centred in the frame both ways, so icon and title stay in the middle of the
        // tab's share of the bar.
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mTvUnread = new TextView(context);
        mTvUnread.setTextColor(Color.WHITE);
        mTvUnread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        mTvUnread.setGravity(Gravity.CENTER);
        // The minimum width equals the 16dp height and the corner radius is half of it, so one
        // digit shows as a circle and longer counts stretch into a pill.
        mTvUnread.setMinWidth(dp(16));
        mTvUnread.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.parseColor("#F82050"));
        badge.setCornerRadius(dp(8));
        mTvUnread.setBackground(badge);
        // Hidden until setUnreadCount gets a positive count.
        mTvUnread.setVisibility(GONE);
        LayoutParams badgeLp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16),
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // With top-centre gravity, the 22dp left margin shifts the badge right of the centre,
        // toward the icon's right edge.
        badgeLp.leftMargin = dp(22);
        badgeLp.topMargin = dp(2);
        addView(mTvUnread, badgeLp);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 22dp at density 2.75 gives 60.5 + 0.5 = 61 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // BottomBar.addItem calls this before adding the tab, which sets the selected look of the
        // first tab.
        mIvIcon.setImageResource(selected ? mIconSelected : mIcon);
        mTvTitle.setTextColor(selected ? mColorSelected : mColorNormal);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * Shows the count on the badge ("99+" above 99); 0 or less hides it.
     */
    public void setUnreadCount(int count) {
        // Examples: 0 or -3 hide the badge, 5 shows "5", and 150 shows "99+".
        if (count <= 0) {
            mTvUnread.setText("");
            mTvUnread.setVisibility(GONE);
        } else {
            mTvUnread.setText(count > 99 ? "99+" : String.valueOf(count));
            mTvUnread.setVisibility(VISIBLE);
        }
    }

    /**
     * Title colours for the unselected and the selected state.
     */
    public void setTitleColors(int normal, int selected) {
        mColorNormal = normal;
        mColorSelected = selected;
        // Applies the new colour at once for the tab's current state, so no reselect is needed.
        mTvTitle.setTextColor(isSelected() ? selected : normal);
    }

    public void setIconSize(int widthDp, int heightDp) {
        // Edits the icon's existing LinearLayout params in place (the constructor set them) and
        // converts the dp sizes; requestLayout makes the new size take effect.
        mIvIcon.getLayoutParams().width = dp(widthDp);
        mIvIcon.getLayoutParams().height = dp(heightDp);
        mIvIcon.requestLayout();
    }
}

/*
 * Builds bottom tabs that each own one fragment page and switches pages as the tabs change. The
 * setters and addItem only record settings and parallel lists of classes, titles and icon pairs.
 * build() then reads them all: it creates one tab per entry and adds or reuses one fragment per
 * entry in the container. It shows the first page and hides the rest in a single transaction, then
 * installs a listener that hides the previous page and shows the selected one. Every setting must
 * therefore be made before build().
 */
package com.ralnoren.library.utlis;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralnoren.library.view.bottombar.BottomBarTabWithText;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tabs that own their pages: each tab names a fragment class, and build() adds the tabs,
 * shows the first page in the container view and switches pages (hide/show) on tab changes. The
 * view must sit in a FragmentActivity.
 */
public class BottomBar extends com.ralnoren.library.view.bottombar.BottomBar {

    private int mContainerId;
    private int mTitleColor = Color.parseColor("#666666");
    private int mTitleColorSelected = Color.parseColor("#F82050");
    private int mIconWidth = 22;
    private int mIconHeight = 22;
    private final List<Class<? extends Fragment>> mClasses = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    /**
     * Each pair holds the normal icon, then the selected one, at the same index as its class and
     * title.
     */
    private final List<int[]> mIcons = new ArrayList<>();
    private Fragment[] mFragments;

    public BottomBar(Context context) {
        super(context);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Id of the view the pages are shown in.
     */
    public BottomBar setContainer(int containerId) {
        mContainerId = containerId;
        return this;
    }

    /**
     * Title colours as "#RRGGBB": unselected, then selected.
     */
    public BottomBar setTitleBeforeAndAfterColor(String before, String after) {
        mTitleColor = Color.parseColor(before);
        mTitleColorSelected = Color.parseColor(after);
        return this;
    }

    /**
     * Icon height in dp.
     */
    public BottomBar setIconHeight(int dp) {
        mIconHeight = dp;
        return this;
    }

    /**
     * Icon width in dp.
     */
    public BottomBar setIconWidth(int dp) {
        mIconWidth = dp;
        return this;
    }

    public BottomBar addItem(Class<? extends Fragment> fragmentClass, String title, int icon, int iconSelected) {
        mClasses.add(fragmentClass);
        mTitles.add(title);
        mIcons.add(new int[]{icon, iconSelected});
        return this;
    }

    /**
     * Creates the tabs and the pages and shows the first page.
     */
    public void build() {
        FragmentManager fm = findActivity(getContext()).getSupportFragmentManager();
        mFragments = new Fragment[mClasses.size()];
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < mClasses.size(); i++) {
            BottomBarTabWithText tab = new BottomBarTabWithText(getContext(), mIcons.get(i)[0], mIcons.get(i)[1], mTitles.get(i));
            tab.setTitleColors(mTitleColor, mTitleColorSelected);
            tab.setIconSize(mIconWidth, mIconHeight);
            addItem(tab);
            String tag = "BottomBar" + i;
            // Tags carry the tab index, so after the activity is recreated the fragment manager's
            // existing pages are reused instead of being added again.
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment == null) {
                fragment = newFragment(mClasses.get(i));
                transaction.add(mContainerId, fragment, tag);
            }
            mFragments[i] = fragment;
            if (i == 0) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        // Commits even after the activity state has been saved, so the first page is still shown,
        // though the change may be lost if that state is restored later.
        transaction.commitAllowingStateLoss();
        setOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Positions index mFragments, which build() filled in tab order. The swap uses
                // hide and show, so the pages are not removed from the container.
                fm.beginTransaction().hide(mFragments[prePosition]).show(mFragments[position])
                        .commitAllowingStateLoss();
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
    }

    private static Fragment newFragment(Class<? extends Fragment> fragmentClass) {
        try {
            // The fragment class needs an accessible no-argument constructor; otherwise creation
            // fails with an IllegalArgumentException that names the class.
            return fragmentClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("cannot create " + fragmentClass.getName(), e);
        }
    }

    private static FragmentActivity findActivity(Context context) {
        // Unwraps ContextWrapper layers until a FragmentActivity appears; a context chain without
        // one ends in a failing cast.
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }
}

package com.ralnoren.library.utlis;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments, all kept in memory. The tab titles are drawn by the
 * screen's indicator, not by this adapter. Uses the legacy behaviour, so the pages get
 * setUserVisibleHint, on which BaseFragment's lazy loading relies.
 */
public class MyFragmentPaperAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    @SuppressWarnings("deprecation")
    public MyFragmentPaperAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

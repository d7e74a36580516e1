package com.bralatro.platform.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The app's screens import the pager adapter from here; it is the library's one.
 */
public class MyFragmentPaperAdapter extends com.ralnoren.library.utlis.MyFragmentPaperAdapter {

    public MyFragmentPaperAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}

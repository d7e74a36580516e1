/*
 * Gives the adapter library's load-more footer its layout and the ids of its loading, failed and
 * ended views, which the library shows one at a time.
 */
package com.bralatro.platform.utils;

import com.bralatro.platform.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The load-more footer of the store-owner gift-pack list (layout view_storer_load_more).
 */
public class StorerLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        // This layout must hold all three ids returned below.
        return R.layout.view_storer_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}

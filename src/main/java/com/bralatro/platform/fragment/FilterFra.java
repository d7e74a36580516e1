/*
 * Lays out a fixed set of eleven multi-type items on a three-column grid, where each item sets how
 * many columns it covers.
 */
package com.bralatro.platform.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnoren.library.base.BaseFragment;
import com.ralnoren.library.utlis.MultipleItem;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.FilterMultiAdp;

import java.util.ArrayList;
import java.util.List;

public class FilterFra extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    public static FilterFra newInstance() {
        Bundle bundle = new Bundle();

        FilterFra fra = new FilterFra();
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fra_filter;
    }


    @Override
    protected void processLogic() {

        final List<MultipleItem> mBodyDatas = new ArrayList<>();
        mBodyDatas.add(new MultipleItem(1, 3));
        mBodyDatas.add(new MultipleItem(2, 1));
        mBodyDatas.add(new MultipleItem(2, 1));
        mBodyDatas.add(new MultipleItem(2, 1));
        mBodyDatas.add(new MultipleItem(2, 1));
        mBodyDatas.add(new MultipleItem(2, 1));
        mBodyDatas.add(new MultipleItem(3, 3));
        mBodyDatas.add(new MultipleItem(1, 3));
        mBodyDatas.add(new MultipleItem(2, 1));
        mBodyDatas.add(new MultipleItem(2, 1));
        mBodyDatas.add(new MultipleItem(2, 1));
        // The adapter gets the same list that the span lookup reads, so adapter positions and
        // lookup positions match.
        FilterMultiAdp baseQuickAdp = new FilterMultiAdp(mBodyDatas);
        // Three columns is the total that every item's span size is measured against.
        GridLayoutManager mManager = new GridLayoutManager(mContext, 3);

        // The lookup returns each item's own span size. With 3 columns, an item of span 3 takes a
        // whole row and items of span 1 sit three to a row.
        baseQuickAdp.setSpanSizeLookup((gridLayoutManager, position) -> mBodyDatas.get(position).getSpanSize());
        rv.setLayoutManager(mManager);
        rv.setAdapter(baseQuickAdp);
    }


}

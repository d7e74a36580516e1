/*
 * Pages a list of location groups. Each page is a six-column grid of location names, built fresh
 * in instantiateItem. Tapping a name opens AreaFoodsDetailAct with that location's nameCN and
 * LocationID. mDataList is read both when a page is built and later when a cell is tapped.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bralatro.platform.activity.AreaFoodsDetailAct;
import com.bralatro.platform.bean.LocationBean;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class AreaFoodsPagerAdapter extends PagerAdapter {
    /**
     * The outer list holds one inner list per page. A null list reports zero pages.
     */
    private List<List<LocationBean.ResultBean>> mDataList;

    public AreaFoodsPagerAdapter(List<List<LocationBean.ResultBean>> dataList) {
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // A new RecyclerView and AreaStrAdp are created for every page and nothing is cached, so
        // destroyItem only has to remove the view.
        RecyclerView recyclerView = new RecyclerView(container.getContext());
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new GridLayoutManager(container.getContext(), 6));
        recyclerView.setPadding(0, UIUtil.dip2px(container.getContext(), 16), 0, 0);
        AreaStrAdp adp = new AreaStrAdp();
        recyclerView.setAdapter(adp);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        adp.setNewData(mDataList.get(position));
        // The tapped entry is looked up in mDataList at tap time by page position and cell
        // position. The outer list must therefore still hold the data the page was built from.
        adp.setOnItemClickListener((adapter, view, position1) -> container.getContext().startActivity(
                new Intent(container.getContext(), AreaFoodsDetailAct.class).
                        putExtra("name", "" + mDataList.get(position).get(position1).getNameCN())
                        .putExtra("id", "" + mDataList.get(position).get(position1).getLocationID())));
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the RecyclerView itself as the page key, so an identity check is
        // enough.
        return view == o;
    }
}

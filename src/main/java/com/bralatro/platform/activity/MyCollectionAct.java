/*
 * Shows the user's collections as two swipeable pages, goods and experience notes, under a tab
 * strip. The titles and fragments are built as parallel lists in onCreate and handed to the
 * indicator helper and the pager adapter.
 */
package com.bralatro.platform.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bralatro.platform.R;
import com.bralatro.platform.adapter.MyFragmentPaperAdapter;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.fragment.MyColl1Fra;
import com.bralatro.platform.fragment.MyColl2Fra;
import com.bralatro.platform.utils.Indicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCollectionAct extends TitleLayoutAct {

    @BindView(R.id.indi)
    MagicIndicator indi;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Titles and fragments pair up by position, so the first title labels the first page; keep
        // both lists the same length and order when adding a tab.
        List<String> titles = new ArrayList<>();
        ArrayList<Fragment> list = new ArrayList<>();
        titles.add("商品");
        titles.add("心得");
        list.add(MyColl1Fra.newInstance());
        list.add(MyColl2Fra.newInstance());

        Indicator.comRed(mContext, titles, viewPager, indi, true);

        MyFragmentPaperAdapter mAdapter = new MyFragmentPaperAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(mAdapter);

    }

    @Override
    protected int getContentId() {
        return R.layout.act_my_collection;
    }
}

/*
 * Serves two screens chosen by the boolean extra isCupoonAct, which defaults to true: the user's
 * coupons split into three status tabs, or reward-fund income and expense in two tabs. The title
 * and the tab set both read the same extra, so they always agree. Each tab's fragment is created
 * with a string code that selects its list.
 */
package com.bralatro.platform.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bralatro.platform.R;
import com.bralatro.platform.adapter.MyFragmentPaperAdapter;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.fragment.MinXiFra;
import com.bralatro.platform.fragment.MyCupoonFra;
import com.bralatro.platform.utils.Indicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCupoonAct extends TitleLayoutAct {

    @BindView(R.id.indi)
    MagicIndicator indi;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> stringList = new ArrayList<>();

    @Override
    protected String setTvTitle() {
        // A missing extra counts as true, so launching without it gives the coupon title.
        return getIntent().getBooleanExtra("isCupoonAct", true) ? "我的优惠券" : "奖励金明细";
    }

    @Override
    protected int getContentId() {
        return R.layout.act_my_guan_zhu;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Coupon mode passes codes "1" to "3" for unused, not yet effective and expired; reward
        // mode passes "1" and "2" for income and expense. Each code is paired by position with its
        // title.
        if (getIntent().getBooleanExtra("isCupoonAct",true)) {
            stringList.add("未使用");
            stringList.add("未生效");
            stringList.add("已失效");

            fragments.add(MyCupoonFra.newInstance("1"));
            fragments.add(MyCupoonFra.newInstance("2"));
            fragments.add(MyCupoonFra.newInstance("3"));
        } else {

            stringList.add("奖励金收入");
            stringList.add("奖励金支出");
            fragments.add(MinXiFra.newInstance("1"));
            fragments.add(MinXiFra.newInstance("2"));
        }


        Indicator.comRed(mContext, stringList, viewPager, indi, true);

        MyFragmentPaperAdapter mAdapter = new MyFragmentPaperAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mAdapter);
    }
}

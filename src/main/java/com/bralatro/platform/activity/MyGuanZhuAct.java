/*
 * Shows the user's follow lists as two swipeable pages, followed people and community friends,
 * under a tab strip. Both are built once in onCreate, on the same pager layout the coupon screen
 * uses.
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
import com.bralatro.platform.fragment.MyFriendsFra;
import com.bralatro.platform.fragment.MyGuanZhuFra;
import com.bralatro.platform.utils.Indicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 我的关注
 */
public class MyGuanZhuAct extends TitleLayoutAct {

    @BindView(R.id.indi)
    MagicIndicator indi;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @Override
    protected String setTvTitle() {
        return "我的关注";
    }

    @Override
    protected int getContentId() {
        return R.layout.act_my_guan_zhu;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // list holds the tab titles and listt the fragments; they pair by position, so the first
        // title labels the followed-people page.
        List<String> list = new ArrayList<>();
        ArrayList<Fragment> listt = new ArrayList<>();

        listt.add(MyGuanZhuFra.newInstance());
        listt.add(MyFriendsFra.newInstance());


        list.add("关注的人");
        list.add("社群好友");
        Indicator.comRed(mContext,list,viewPager,indi,true);

        MyFragmentPaperAdapter mAdapter = new MyFragmentPaperAdapter(getSupportFragmentManager(), listt);
        viewPager.setAdapter(mAdapter);


    }
}

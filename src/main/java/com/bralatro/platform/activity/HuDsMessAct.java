/*
 * Message centre with four tabs, each a HuDsMessFra built with an index string from "0" to "3" and
 * hosted in a ViewPager. The titles in stringList pair with the fragments by position, and
 * Indicator.comRed draws them in the MagicIndicator and links it to the pager.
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
import com.bralatro.platform.fragment.HuDsMessFra;
import com.bralatro.platform.utils.Indicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HuDsMessAct extends TitleLayoutAct {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indi)
    MagicIndicator indi;
    List<String> stringList = new ArrayList<>();
    ArrayList<Fragment> fraList = new ArrayList<>();


    @Override
    protected int getContentId() {
        // Layout shared under another name; it must contain the view_pager and indi ids bound
        // above.
        return R.layout.act_brands_hai_gou;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Title i labels fragment i, so both lists must keep the same order and length.
        stringList.add("评论与@");
        stringList.add("获赞与分享");
        stringList.add("新增关注");
        stringList.add("通知");
        fraList.add(HuDsMessFra.newInstance("0"));
        fraList.add(HuDsMessFra.newInstance("1"));
        fraList.add(HuDsMessFra.newInstance("2"));
        fraList.add(HuDsMessFra.newInstance("3"));
        viewPager.setAdapter(new MyFragmentPaperAdapter(getSupportFragmentManager(), fraList));
        // Runs after the adapter is set so the indicator can follow the pager's pages.
        Indicator.comRed(mContext, stringList, viewPager, indi, true);


    }

    @Override
    protected String setTvTitle() {
        return "互动消息";
    }


}

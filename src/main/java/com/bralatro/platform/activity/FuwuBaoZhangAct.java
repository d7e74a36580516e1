/*
 * Service-guarantee page. Four fixed tab titles are passed with the ViewPager to Indicator.comRed,
 * which links them to the indicator. The right title icon is a share image.
 */
package com.bralatro.platform.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.bralatro.platform.R;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.utils.Indicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * @Description: 服务保障
 */
public class FuwuBaoZhangAct extends TitleLayoutAct {
    @BindView(R.id.indi)
    MagicIndicator indi;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Title order here is the tab order given to the indicator.
     */
    List<String> stringList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stringList.add("关于示例平台");
        stringList.add("战略签约");
        stringList.add("示例平台自营");
        stringList.add("产地直采");
        // The page count on the ViewPager must match these four titles for the tabs to line up.
        Indicator.comRed(mContext, stringList, viewPager, indi, true);
    }

    @Override
    protected int getContentId() {
        return R.layout.act_fuwu_bao_zhang;
    }



    @Override
    protected String setTvTitle() {
        return "示例平台服务保障";
    }

    @Override
    protected int setRightIv() {
        return R.mipmap.share_black;
    }
}

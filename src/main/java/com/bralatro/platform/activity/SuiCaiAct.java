/*
 * Shows four tabbed SuCaiFra pages under a banner whose images are fetched from the server, with a
 * title-bar text button that opens MySuiCaiAct. onCreate builds the tab titles and pages and links
 * the pager to the indicator. It then requests the banner list and fills the banner once the
 * response arrives.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.MyFragmentPaperAdapter;
import com.ralnoren.library.utlis.RxUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.bralatro.platform.R;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.BannerBean;
import com.bralatro.platform.fragment.SuCaiFra;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.BannerUtil;
import com.bralatro.platform.utils.Indicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SuiCaiAct extends TitleLayoutAct {

    @BindView(R.id.indi)
    MagicIndicator indi;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    ArrayList<Fragment> listFra = new ArrayList<>();
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lly_indi)
    LinearLayout llyIndi;


    @Override
    protected void rightTvClick() {
        startActivity(new Intent(this, MySuiCaiAct.class));
    }

    @Override
    protected String setRightTv() {
        return "我的素材";
    }

    @Override
    protected String setTvTitle() {
        return "素材圈";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Titles and pages pair by index, so the four titles must keep the same order as the
        // fragments created with arguments "1" to "4".
        List<String> strings = new ArrayList<>();
        strings.add("今日必推");
        strings.add("商品素材");
        strings.add("营销素材");
        strings.add("官方动态");

        listFra.add(SuCaiFra.newInstance("1"));
        listFra.add(SuCaiFra.newInstance("2"));
        listFra.add(SuCaiFra.newInstance("3"));
        listFra.add(SuCaiFra.newInstance("4"));

        MyFragmentPaperAdapter myFragmentPaperAdapter = new MyFragmentPaperAdapter(getSupportFragmentManager(), listFra);
        viewPager.setAdapter(myFragmentPaperAdapter);
        // Keeps up to two pages on each side of the current one alive, so switching to a
        // neighbouring tab does not rebuild its fragment.
        viewPager.setOffscreenPageLimit(2);

        Indicator.comRed(mContext, strings, viewPager, indi, true);
        // No failure handler is overridden here, so on error the banner simply stays unfilled.
        addSubscription(HttpManger.getApiCommon().getMaterialBannerlisthtml()
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<BannerBean>() {
            @Override
            protected void onSuccess(BannerBean o) {
                List<String> listImg = new ArrayList<>();
                // Picture addresses are collected in the order the server returns them.
                for (int i = 0; i < o.getResult().size(); i++) {
                    listImg.add(o.getResult().get(i).getPic());
                }
                BannerUtil bannerUtil = new BannerUtil(banner, mContext);
                bannerUtil.setBanner(listImg, llyIndi);
            }
        });
    }

    @Override
    protected int getContentId() {
        return R.layout.act_sui_cai;
    }
}

/*
 * Shows a two-tab pager with a magic indicator under a transparent status bar. Its share data is
 * filled in two steps: a fixed title is set in onCreate, and later a description and bitmap arrive
 * through sendShareImg from a fragment callback. stringList supplies the tab titles to the
 * indicator. updateTitle changes an entry there and tells the navigator to redraw.
 */
package com.bralatro.platform.activity;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralnoren.library.utlis.ScreenUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.MyFragmentPaperAdapter;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.fragment.BrandsHaiGouSubFra;
import com.bralatro.platform.fragment.TodayHot1Fra;
import com.bralatro.platform.fragment.TodayHot2Fra;
import com.bralatro.platform.utils.Indicator;
import com.bralatro.platform.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 品牌嗨购
 */

public class BrandsHaiGouAct extends TitleLayoutAct implements TodayHot1Fra.CallBackValue {
    @BindView(R.id.indi)
    MagicIndicator indi;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view_status_bar2)
    View viewStatusBar;

    /**
     * Tab titles; index 0 and 1 match the fragment order in fraList.
     */
    List<String> stringList = new ArrayList<>();
    ArrayList<Fragment> fraList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightModeAndTrasp(this);
        // Sizes the spacer view to the status bar height, so content starts below the now
        // transparent bar.
        viewStatusBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.captureStausBarHeight(this)));

        tvtitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        stringList.add("今日疯抢");
        stringList.add("明日预告");

        // The fragment order must match stringList: first BrandsHaiGouSubFra, then TodayHot2Fra
        // built with "1".
        fraList.add(BrandsHaiGouSubFra.newInstance());
        fraList.add(TodayHot2Fra.newInstance("1"));
        viewPager.setAdapter(new MyFragmentPaperAdapter(getSupportFragmentManager(), fraList));

        Indicator.comHaiGouAct(mContext, stringList, viewPager, indi, true);
        // shareData is replaced here with only the title. The description and bitmap are added
        // later by sendShareImg.
        shareData = new HashMap<>();
        shareData.put("shareTitle", "超级品牌钜惠来啦，低至3折起");
    }

    @Override
    public void sendShareImg(Bitmap bitmap, String shareDesc) {
        // Called through TodayHot1Fra.CallBackValue. The description gets a "¥" prefix and is
        // stored with the bitmap for sharing.
        shareData.put("shareDesc", "¥" + shareDesc);
        shareData.put("shareBitmap", bitmap);
    }

    @Override
    protected int getContentId() {
        return R.layout.act_brands_hai_gou;
    }

    @Override
    protected String setTvTitle() {
        return "品牌嗨购";
    }

    @Override
    protected int setRightIv() {
        return R.mipmap.share_black;
    }

    @Override
    protected int getUrlPos() {
        return 9;
    }

    /**
     * index must be 0 or 1. Any other value makes List.set throw IndexOutOfBoundsException.
     */
    public void updateTitle(String title, int index) {
        stringList.set(index, title);
        // The indicator reads titles from stringList, so the redraw picks up the new text.
        indi.getNavigator().notifyDataSetChanged();
    }
}

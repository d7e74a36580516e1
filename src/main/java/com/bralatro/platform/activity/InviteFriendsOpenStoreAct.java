/*
 * Sets up the invite-friends-to-open-a-store page. Two fragments, a goods list built with false
 * and a guide, are paged under a red indicator drawn over the zz color. The title bar gets a share
 * icon and reports 15 from getUrlPos. onCreate fills the inherited shareData map with a title
 * built from the stored nickname, a description and the launcher icon bitmap.
 */
package com.bralatro.platform.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralnoren.library.utlis.MyFragmentPaperAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.bralatro.platform.R;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.fragment.InviteGoodsFra;
import com.bralatro.platform.fragment.InviteGsltFra;
import com.bralatro.platform.utils.Indicator;
import com.bralatro.platform.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InviteFriendsOpenStoreAct extends TitleLayoutAct {

    ArrayList<Fragment> listFra = new ArrayList<>();
    @BindView(R.id.indi)
    MagicIndicator indi;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int getContentId() {
        return R.layout.act_invite_friends_op;
    }

    @Override
    protected String setTvTitle() {
        return "邀请好友开店";
    }

    @Override
    protected int setRightIv() {
        return R.mipmap.share_black;
    }

    @Override
    protected int getUrlPos() {
        return 15;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tab titles pair with listFra by position, so both lists must keep the same order.
        List<String> list = new ArrayList<>();
        list.add("优选好货");
        list.add("邀请攻略");

        listFra.add(InviteGoodsFra.newInstance(false));

        listFra.add(InviteGsltFra.newInstance());

        MyFragmentPaperAdapter adapter = new MyFragmentPaperAdapter(getSupportFragmentManager(), listFra);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);

        Indicator.comRedbac(mContext, list, viewPager, indi, true, R.color.zz);

        // A new map replaces any earlier shareData, and it is filled only after super.onCreate
        // returns, so these entries exist only once onCreate has finished.
        shareData = new HashMap<>();
        shareData.put("shareTitle", PreferenceUtil.getString("nickname", "-1") + "邀请您加入星河");
        shareData.put("shareDesc", "购买398礼包，经营自己的星河小店，更有超值严选好物限时抢");
        shareData.put("shareBitmap", BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));

    }
}

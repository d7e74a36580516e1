/*
 * Shows the social community screen: a ViewPager of feed fragments with a MagicIndicator tab
 * strip, plus avatar, message and post buttons. processLogic fills two parallel lists, tab titles
 * and fragments, which must stay aligned by index, and then hands them to the adapter and to
 * Indicator.comRed. A third tab is added only when MainActivity.isStoreer is set. Clicks reach
 * onViewClicked through ButterKnife's @OnClick binding, and each click starts one activity.
 */
package com.bralatro.platform.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralnoren.library.base.BaseFragment;
import com.ralnoren.library.utlis.MyFragmentPaperAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.activity.MyMessageAct;
import com.bralatro.platform.activity.ReleaseTieZiAct;
import com.bralatro.platform.activity.UserZhuYeAct;
import com.bralatro.platform.fragment.SociaSub2Fra;
import com.bralatro.platform.fragment.SocialSub1Fra;
import com.bralatro.platform.utils.Indicator;
import com.bralatro.platform.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SocialCommunityFra extends BaseFragment {

    @BindView(R.id.indi)
    MagicIndicator indi;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.iv_my_zhuye)
    RoundedImageView ivMyZhuye;


    /**
     * tiStr.get(i) is the tab title for fraLis.get(i). Every add must be made to both lists in the
     * same order.
     */
    private List<String> tiStr = new ArrayList<>();
    private ArrayList<Fragment> fraLis = new ArrayList<>();

    /**
     * The arguments Bundle is empty; the fragment reads nothing from it.
     */
    public static SocialCommunityFra newInstance( ) {
        Bundle bundle = new Bundle();
        SocialCommunityFra fra = new SocialCommunityFra();
        fra.setArguments(bundle);
        return fra;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fra_social_community;
    }


    @Override
    protected void processLogic() {
        tiStr.add("关注");
        tiStr.add("推荐");
        // The first two tabs are always present: SociaSub2Fra with argument "0" and SocialSub1Fra.
        fraLis.add(SociaSub2Fra.newInstance("0"));
        fraLis.add(SocialSub1Fra.newInstance());
        // When isStoreer is set, a third tab is added, backed by SociaSub2Fra with argument "1",
        // so the pager has 2 or 3 pages.
        if (MainActivity.isStoreer) {
            tiStr.add("社群圈");
            fraLis.add(SociaSub2Fra.newInstance("1"));
        }

        MyFragmentPaperAdapter ada = new MyFragmentPaperAdapter(getChildFragmentManager(), fraLis);
        viewPager.setAdapter(ada);
        // A limit of 2 keeps up to two pages on each side alive, so with at most 3 tabs no page is
        // destroyed when the user swipes between them.
        viewPager.setOffscreenPageLimit(2);
        Indicator.comRed(mContext, tiStr, viewPager, indi,false);

        // Loads the avatar from the head_img preference with Glide, using mContext.
        Glide.with(mContext).load(PreferenceUtil.getString("head_img", "")).into(ivMyZhuye);

    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick({R.id.iv_my_zhuye, R.id.iv_my_mess, R.id.lly_release_tiezi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_zhuye:
                // Opens the user's own page, passing the stored user_id as the "uid" extra. If no
                // id is stored, "-1" is passed.
                startActivity(new Intent(mContext, UserZhuYeAct.class).putExtra("uid", PreferenceUtil.getString("user_id", "-1")));
                break;
            case R.id.iv_my_mess:
                startActivity(new Intent(mContext, MyMessageAct.class));
                break;
            case R.id.lly_release_tiezi:
                startActivity(new Intent(mContext, ReleaseTieZiAct.class));
                break;
        }
    }
}

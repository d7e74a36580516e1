/*
 * Fan management screen for a shop. It pairs two tabs, exclusive fans and ordinary fans, each a
 * FansManageFra built with a type code and the "shop_id" extra, with a ViewPager and an indicator.
 * In parallel it loads the shop's invite code and rule link. The invite code feeds the copy
 * button, and the rule link is opened by the title bar's right button.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralnoren.library.http.BaseJsonObserver;
import com.ralnoren.library.utlis.ClipboardUtil;
import com.ralnoren.library.utlis.MyFragmentPaperAdapter;
import com.ralnoren.library.utlis.RxUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.bralatro.platform.R;
import com.bralatro.platform.base.CommonWebAct;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.fragment.FansManageFra;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.Indicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * @Description: 粉丝管理
 */
public class FansManageAct extends TitleLayoutAct {
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.indi)
    MagicIndicator indi;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.lly_invite_fans)
    LinearLayout llyInviteFans;
    @BindView(R.id.copy)
    TextView copy;

    ArrayList<Fragment> listFra = new ArrayList<>();
    /**
     * Filled only by the invite-data response. It stays null until then, so a right-button tap
     * before the response sends a null "url".
     */
    String ruleUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tab titles, which must stay in the same order as the fragments in listFra: index 0 is
        // type "1", and index 1 is type "2".
        List<String> ll = new ArrayList<>();
        ll.add("专属粉丝");
        ll.add("普通粉丝");

        //执行fragment
        listFra.add(FansManageFra.newInstance("1", getIntent().getStringExtra("shop_id")));
        // Both fragments get the same shop_id. Only the type code, "1" or "2", tells them apart.
        listFra.add(FansManageFra.newInstance("2", getIntent().getStringExtra("shop_id")));
        MyFragmentPaperAdapter myFragmentPaperAdapter = new MyFragmentPaperAdapter(getSupportFragmentManager(), listFra);
        viewPager.setAdapter(myFragmentPaperAdapter);
        // A limit of 2 keeps both pages alive when switching tabs, so neither fragment is
        // recreated.
        viewPager.setOffscreenPageLimit(2);
        Indicator.comRed(mContext, ll, viewPager, indi, true);

        addSubscription(HttpManger.getApiCommon().getGetexclusivefansdatahtml(getIntent().getStringExtra("shop_id"))
                        .compose(RxUtils.rxSchedulerHelper()),
                new BaseJsonObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        tvInviteCode.setText(getJsonValue(data, "code"));
                        ruleUrl = getJsonValue(data, "rule");
                        // The copy listener is attached only after a successful response, so
                        // tapping copy before then does nothing. It re-reads "code" from the same
                        // JSON that filled tvInviteCode.
                        copy.setOnClickListener(view -> ClipboardUtil.copy(mContext, getJsonValue(data, "code")));
                    }
                });
    }

    @Override
    protected void rightTvClick() {
        super.rightTvClick();
        // Opens the rules in CommonWebAct using the URL saved from the invite-data response.
        startActivity(new Intent(mContext, CommonWebAct.class)
                .putExtra("url",ruleUrl)
                .putExtra("title","粉丝管理规则"));
    }


    @Override
    protected int getContentId() {
        return R.layout.act_fans_manage;
    }

    @Override
    protected String setTvTitle() {
        return "粉丝管理";
    }

    @Override
    protected String setRightTv() {
        return "";
    }
}

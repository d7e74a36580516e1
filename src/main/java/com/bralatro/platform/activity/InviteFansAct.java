/*
 * Shows a shop's exclusive-fans page. The shop id from the intent drives one request whose JSON
 * fills the money, fan count and invite-code views, stores the rules link and enables copying the
 * code. Two fragments for the same shop are paged under a red indicator, and the fans row opens
 * FansManageAct for that shop. A second request, keyed by the stored user id, prepares the share
 * dialog; only after it succeeds does the invite-now view open that dialog. The title bar's rules
 * button opens the stored link in CommonWebAct.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseJsonObserver;
import com.ralnoren.library.utlis.ClipboardUtil;
import com.ralnoren.library.utlis.MyFragmentPaperAdapter;
import com.ralnoren.library.utlis.RxUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.bralatro.platform.R;
import com.bralatro.platform.base.CommonWebAct;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.ShareUrlBean;
import com.bralatro.platform.fragment.InviteFans1Fra;
import com.bralatro.platform.fragment.InviteFans2Fra;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.Indicator;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InviteFansAct extends TitleLayoutAct {

    ArrayList<Fragment> listFra = new ArrayList<>();
    @BindView(R.id.tv_yuji)
    TextView tvYuji;
    @BindView(R.id.tv_ykqn_code)
    TextView tvYkqnCode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.indi)
    MagicIndicator indi;
    @BindView(R.id.tv_invite_now)
    TextView tvInviteNow;
    @BindView(R.id.tv_my_fans)
    TextView tvMyFans;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.lly_fans_invite)
    LinearLayout llyFansInvite;
    /**
     * Keeps its initial value until the fans-data response arrives, so a rules tap before then
     * passes that initial value as the url.
     */
    String ruleUrl = "";
    private String shopId = "";
    private StringBuilder sb;

    @Override
    protected int getContentId() {
        return R.layout.act_invite_fans;
    }

    @Override
    protected String setRightTv() {
        return "规则";
    }

    @Override
    protected String setTvTitle() {
        return "邀请专属粉丝";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopId = getIntent().getStringExtra("shop_id");
        // The views are filled from the returned JSON text, reading one key at a time through
        // getJsonValue.
        addSubscription(HttpManger.getApiCommon().getGetexclusivefansdatahtml(shopId).compose(RxUtils.rxSchedulerHelper()), new BaseJsonObserver<String>() {
            @Override
            protected void onSuccess(String s) {

                tvYuji.setText("¥" + getJsonValue(s, "money"));
                tvMyFans.setText("我的粉丝（" + getJsonValue(s, "fans_num") + "）人");
                tvYkqnCode.setText(getJsonValue(s, "code"));
                ruleUrl = getJsonValue(s, "rule");
                // The listener captures the response text and reads "code" again on each tap, so
                // it copies the same value shown in tvYkqnCode.
                tvCopy.setOnClickListener(view -> ClipboardUtil.copy(mContext, getJsonValue(s, "code")));
            }
        });
        // Titles are matched to pages by position, so their order must follow the order in which
        // fragments are added to listFra.
        List<String> list = new ArrayList<>();

        list.add("特惠商品");
        list.add("邀请排行榜");


        listFra.add(InviteFans1Fra.newInstance(shopId));

        listFra.add(InviteFans2Fra.newInstance(shopId));


        MyFragmentPaperAdapter adapter = new MyFragmentPaperAdapter(getSupportFragmentManager(), listFra);
        viewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both fragments alive while swiping.
        viewPager.setOffscreenPageLimit(2);
        Indicator.comRed(mContext, list, viewPager, indi, true);
        llyFansInvite.setOnClickListener(view -> startActivity(new Intent(InviteFansAct.this, FansManageAct.class).putExtra("shop_id", shopId)));

        showDialog = new ShowDialog();

        // The dialog and the invite-now listener come from this response. Until it succeeds,
        // tvInviteNow has no click handler and taps on it do nothing.
        addSubscription(HttpManger.getApiCommon().getGetshareurlhtml(PreferenceUtil.getString("user_id", "-1")).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<ShareUrlBean>() {
            @Override
            protected void onSuccess(ShareUrlBean bean) {

                // bean.getResult() must hold at least 16 entries, or get(15) throws
                // IndexOutOfBoundsException inside onSuccess.
                showDialog.setData(BitmapFactory.decodeResource(getResources(), R.drawable.icon_share_red_bag),
                        bean.getResult().get(15),
                        "为你准备了超多特惠好物，新人还有好礼相赠，注册立享",
                        "在星河开了自己的小店，赠送你10元礼包",
                        "",
                        "", "");

                // The built dialog is kept in the inherited baseBottomDialog, so each invite-now
                // tap shows the same instance.
                baseBottomDialog = showDialog.showShareDia(2, getSupportFragmentManager(), mContext);

                tvInviteNow.setOnClickListener(view -> baseBottomDialog.show(getSupportFragmentManager()));


            }
        });

    }

    @Override
    protected void rightTvClick() {
        super.rightTvClick();
        startActivity(new Intent(mContext, CommonWebAct.class).putExtra("url", ruleUrl).putExtra("title", "邀请专属粉丝规则"));

    }

}

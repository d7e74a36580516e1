/*
 * Shows the user's growth value. One request with the stored user id and token returns a number
 * and a page URL. On success the number goes into tvIfvhvi and the URL loads into an AgentWeb view
 * placed inside layoutWeb. The right title button "明细" opens GrowValueDetailAct.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.utlis.RxUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.bralatro.platform.R;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.GrowthValueBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

/****
 * 我的成长值
 */
public class MyChengZhangZhiAct extends TitleLayoutAct {


    @BindView(R.id.tv_ifvhvi)
    TextView tvIfvhvi;
    /**
     * Parent for the web view, which is created only once data arrives; the container stays empty
     * until then.
     */
    @BindView(R.id.layout_cheng_zhang_zhi_web)
    LinearLayout layoutWeb;

    @Override
    protected String setTvTitle() {
        return "我的成长值";
    }

    @Override
    protected String setRightTv() {
        return "明细";
    }


    @Override
    protected void rightTvClick() {
        // Opens the detail list; no data is passed along.
        startActivity(new Intent(this, GrowValueDetailAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the id and the token fall back to "-1" when unset.
        addSubscription(HttpManger.getApiCommon().getGetgrowthvaluehtml(
                PreferenceUtil.getString("user_id", "-1"),
                PreferenceUtil.getString("user_token", "-1"))
                        .compose(RxUtils.rxSchedulerHelper()),
                new BaseHandleObserver2<GrowthValueBean>() {
                    // The number and the page come from the same response, so neither appears if
                    // the request fails.
                    @Override
                    protected void onSuccess(GrowthValueBean bean) {

                        // The web view fills layoutWeb.
                        AgentWeb.with(MyChengZhangZhiAct.this)
                                .setAgentWebParent(layoutWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二个参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                                .useDefaultIndicator(Color.parseColor("#F82050"), 2)
                                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)//参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新
                                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//不允许打开其他应用
                                .interceptUnkownUrl() //拦截找不到相关页面的Url
                                .createAgentWeb()//创建AgentWeb
                                .ready()
                                .go(bean.getResult().getGrowthValue_url());

                        // Shows the growth value from the same result whose URL was just loaded.
                        tvIfvhvi.setText(bean.getResult().getGrowthValue());
                    }
                });
    }

    @Override
    protected int getContentId() {
        return R.layout.act_my_cheng_zhang_zhi;
    }


}

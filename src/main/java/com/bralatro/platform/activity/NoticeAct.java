/*
 * Notice screen: a refreshable list of notices under a banner header. getData passes the notice
 * result to miv as it stands. getOtherData makes a separate banner request and feeds each entry's
 * pic to BannerUtil together with the indicator layout. setHeaderView fills banner and llyIndi,
 * and banner must be set before initViewww builds BannerUtil. llyIndi must be set before banner
 * data arrives, or null is passed.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.youth.banner.Banner;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.ToutiaoAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.BannerBean;
import com.bralatro.platform.bean.ToutiaoBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.BannerUtil;
import com.bralatro.platform.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类介绍：公告
 */

public class NoticeAct extends TitleLayoutActWithRefrash {

    /**
     * Created once in initViewww and used only by the banner callback in getOtherData.
     */
    private BannerUtil bannerUtil;
    private Banner banner;
    //新闻banner底部的索引layout
    private LinearLayout llyIndi;


    @Override
    public void initViewww() {
        super.initViewww();
        // BannerUtil gets the banner reference held at this moment, so a view assigned to the
        // field later would not reach it.
        bannerUtil = new BannerUtil(banner, this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightModeAndTrasp(this);
    }


    @Override
    protected void getData() {
        addSubscription(HttpManger.getApiCommon().getNoticeList().compose(RxUtils.rxSchedulerHelper()),
                new BaseObserver<ToutiaoBean>() {
                    @Override
                    protected void onSuccess(ToutiaoBean tBaseData) {
                        // Unlike the multi-type lists, the result is passed on without wrapping or
                        // view types.
                        miv.getListDataSuc(tBaseData.getResult());
                    }

                    @Override
                    protected void onNoData(String result) {
                        super.onNoData(result);
                        miv.getListNoData();
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        miv.getListDataEor();
                    }
                });
    }

    @Override
    protected void getOtherData() {
        super.getOtherData();
        addSubscription(HttpManger.getApiCommon().getNoticeBanner().compose(RxUtils.rxSchedulerHelper()),
                new BaseHandleObserver2<BannerBean>() {
                    @Override
                    protected void onSuccess(BannerBean tBaseData) {
                        // Collects each banner entry's pic in response order. Three entries give a
                        // three-string list, and an empty result gives an empty list.
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < tBaseData.getResult().size(); i++) {
                            list.add(tBaseData.getResult().get(i).getPic());
                        }
                        bannerUtil.setBanner(list, llyIndi);
                    }

                });
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new ToutiaoAdp(false);
    }

    @Override
    protected void setHeaderView(View headerView) {
        // findViewById returns null when an id is missing from the inflated h_tou_t header, which
        // would leave that field null.
        banner = headerView.findViewById(R.id.banner);
        llyIndi = headerView.findViewById(R.id.lly_indi);
    }

    @Override
    protected int getContentId() {
        return R.layout.act_tou_tiao;
    }

    @Override
    protected int getHeaderViewId() {
        return R.layout.h_tou_t;
    }

    @Override
    protected String setTvTitle() {
        return "示例商城公告";
    }

}

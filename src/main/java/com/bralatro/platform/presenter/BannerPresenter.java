/*
 * Fetches banner data from several server endpoints and shows the picture URLs in a round banner
 * widget. Each public method subscribes to one endpoint obtained from HttpManger.getApiCommon(),
 * composed with RxUtils.rxSchedulerHelper and registered through addSubscription. On success the
 * bean goes through sett, which rebuilds the shared lists field and hands it, with the indicator
 * layout, to BannerUtil. All methods share that one list, so whichever response arrives last
 * decides the images shown.
 */
package com.bralatro.platform.presenter;

import android.content.Context;
import android.widget.LinearLayout;

import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.presenter.BasePresenter;
import com.ralnoren.library.utlis.RxUtils;
import com.youth.banner.Banner;
import com.bralatro.platform.bean.BannerBean;
import com.bralatro.platform.contract.BannerContract;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.BannerUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor passes no view to BasePresenter; results go to the banner widget, not to a view
 * callback.
 */
public class BannerPresenter extends BasePresenter<BannerContract.IBannerView> implements BannerContract.IBannerPresenter {
    /**
     * Reused buffer of picture URLs, cleared and refilled on each response.
     */
    private List<String> lists = new ArrayList<>();
    private LinearLayout llyindi;
    private BannerUtil bannerUtil;

    /**
     * Banner and context are wrapped in one BannerUtil here, and llyindi is kept for every later
     * setRoundBanner call.
     */
    public BannerPresenter(LinearLayout llyindi, Banner banner, Context mContext) {
        this.llyindi = llyindi;
        bannerUtil = new BannerUtil(banner, mContext);
    }

    @Override
    public void getRechargeBanner() {
        // Only onSuccess is overridden, so a failed request falls to BaseHandleObserver2's default
        // handling and leaves the current banner unchanged.
        addSubscription(HttpManger.getApiCommon().getGetrechargebannerhtml().compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BannerBean>() {
            @Override
            protected void onSuccess(BannerBean bean) {
                sett(bean);
            }
        });
    }

    @Override
    public void getSignBanner() {
        // Same flow as the recharge banner, against the sign endpoint.
        addSubscription(HttpManger.getApiCommon().getGetsignbannerhtml().compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BannerBean>() {
            @Override
            protected void onSuccess(BannerBean bean) {
                sett(bean);
            }
        });
    }

    /**
     * Not declared in the contract as an override, but it follows the same request-then-sett flow.
     */
    public void getInvitePowderEnjoymentBanner() {
        addSubscription(HttpManger.getApiCommon().getInvitepowderenjoymentbannerhtml().compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BannerBean>() {
            @Override
            protected void onSuccess(BannerBean bean) {
                sett(bean);
            }
        });
    }

    /**
     * Each remaining method differs only in the ApiCommon endpoint it subscribes to.
     */
    public void getNoviceBanner() {
        addSubscription(HttpManger.getApiCommon().getGetnovicebannerhtml().compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BannerBean>() {
            @Override
            protected void onSuccess(BannerBean bean) {
                sett(bean);
            }
        });
    }

    public void getTodayRobberyBanner() {
        addSubscription(HttpManger.getApiCommon().getGettodayrobberybannerhtml().compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BannerBean>() {
            @Override
            protected void onSuccess(BannerBean bean) {
                sett(bean);
            }
        });
    }

    public void getOverSeasBanner() {
        addSubscription(HttpManger.getApiCommon().getGetoverseasbannerhtml().compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BannerBean>() {
            @Override
            protected void onSuccess(BannerBean bean) {
                sett(bean);
            }
        });
    }

    public void getHealthyBanner() {
        addSubscription(HttpManger.getApiCommon().getGethealthbannerhtml().compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BannerBean>() {
            @Override
            protected void onSuccess(BannerBean bean) {
                sett(bean);
            }
        });
    }

    public void getDuanMaBanner() {
        addSubscription(HttpManger.getApiCommon().getGetbreakcodebannerhtml().compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BannerBean>() {
            @Override
            protected void onSuccess(BannerBean bean) {
                sett(bean);
            }
        });
    }

    public void getLiveLessonBanner() {
        addSubscription(HttpManger.getApiCommon().getGetzhibobannerhtml().compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BannerBean>() {
            @Override
            protected void onSuccess(BannerBean bean) {
                sett(bean);
            }
        });
    }

    public void getSikeBanner() {
        addSubscription(HttpManger.getApiCommon().getGetsikebannerhtml().compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BannerBean>() {
            @Override
            protected void onSuccess(BannerBean bean) {
                sett(bean);
            }
        });
    }

    /**
     * Same flow for the health consultation banner endpoint.
     */
    public void getHealthconsult() {
        addSubscription(HttpManger.getApiCommon().getGethealthconsultationbannerhtml().compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BannerBean>() {
            @Override
            protected void onSuccess(BannerBean bean) {
                sett(bean);
            }
        });
    }

    /**
     * Copies each result's pic in response order, so three results give three URLs at indexes 0 to
     * 2, then redraws the banner.
     */
    private void sett(BannerBean bean) {
        // Clearing first keeps images from an earlier response out of the new set.
        lists.clear();
        for (int i = 0; i < bean.getResult().size(); i++) {
            lists.add(bean.getResult().get(i).getPic());
        }
        // The same list instance is passed on each call, refilled in place.
        bannerUtil.setRoundBanner(lists, llyindi);
    }
}

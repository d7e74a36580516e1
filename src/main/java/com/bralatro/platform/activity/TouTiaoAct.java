/*
 * Serves four list screens from one activity, picked by the string extra stored under the key held
 * in type, with values "0" to "3". The title, the adapter, the list request in getData and the
 * banner request in getOtherData each switch on that same extra. A header layout supplies the
 * banner and its indicator row, which BannerUtil fills with picture strings from the banner
 * response. List responses reach miv as success, no data or error.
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
import com.bralatro.platform.adapter.LiveLessonAdp;
import com.bralatro.platform.adapter.ToutiaoAdp;
import com.bralatro.platform.adapter.YwbToutiaoAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.BannerBean;
import com.bralatro.platform.bean.ToutiaoBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.BannerUtil;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class TouTiaoAct extends TitleLayoutActWithRefrash {
    /**
     * This is the key of the intent extra, not its value; the switches below only recognize "0" to
     * "3" under it.
     */
    public static String type = "type";
    List<String> list = new ArrayList<>();
    Banner banner;
    LinearLayout llyIndi;
    BannerUtil bannerUtil;

    @Override
    protected int getContentId() {
        return R.layout.act_tou_tiao;
    }

    @Override
    protected String setTvTitle() {
        // Any type other than "0" to "3" falls through to an empty title.
        switch (getIntent().getStringExtra(type)){
            case "0":
                return "星河头条";
            case "1":
                return "直播课";
            case "2":
                return "邀约私课";
            case "3":
                return "店主故事";
        }
        return "";
    }

    @Override
    public void initViewww() {
        super.initViewww();
        // BannerUtil is handed the banner field's value at this moment, so setHeaderView needs to
        // have assigned it first.
        bannerUtil = new BannerUtil(banner, this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightModeAndTrasp(this);
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // Types "1" and "2" share LiveLessonAdp, "3" gets ToutiaoAdp(true) and any other value
        // gets ToutiaoAdp(false).
        switch (getIntent().getStringExtra(type)){
            case "0":
                return new YwbToutiaoAdp();
            case "1":
                return new LiveLessonAdp();
            case "2":
                return new LiveLessonAdp();
            case "3":
                return new ToutiaoAdp(true);
        }
        return new ToutiaoAdp(false);
    }

    @Override
    protected int getHeaderViewId() {
        return R.layout.h_tou_t;
    }

    @Override
    protected void setHeaderView(View view) {
        // Both views come from the inflated header rather than the activity layout, so they are
        // looked up on view.
        banner = view.findViewById(R.id.banner);
        llyIndi = view.findViewById(R.id.lly_indi);
    }

    @Override
    protected void getData() {
        switch (getIntent().getStringExtra(type)){
            case "0":
                // Sends the stored user_id, or "-1" when none is stored, plus mCurrentIndex as a
                // string; the result list goes straight to miv.getListDataSuc.
                addSubscription(HttpManger.getApiCommon().getGetheadlineslisthtml(PreferenceUtil.getString("user_id", "-1"),mCurrentIndex+"")
                        .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<ToutiaoBean>() {
                    @Override
                    protected void onSuccess(ToutiaoBean resultBean) {
                        miv.getListDataSuc(resultBean.getResult());
                    }
                    @Override
                    protected void onNoData(String msg) {
                        super.onNoData(msg);
                        // An empty response and a failure each map to their own miv callback after
                        // the base handling runs.
                        miv.getListNoData();
                    }
                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        miv.getListDataEor();
                    }

                });
                break;
            case "1":
                break;
            case "2":
                break;
            case "3":
                // Same request shape as type "0", against the story list call, with the same three
                // outcomes.
                addSubscription(HttpManger.getApiCommon().getGetstorylisthtml(PreferenceUtil.getString("user_id", "-1"),mCurrentIndex+"")
                        .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<ToutiaoBean>() {
                    @Override
                    protected void onSuccess(ToutiaoBean resultBean) {
                        miv.getListDataSuc(resultBean.getResult());
                    }
                    @Override
                    protected void onNoData(String msg) {
                        super.onNoData(msg);
                        miv.getListNoData();
                    }
                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        miv.getListDataEor();
                    }
                });
                break;
        }
    }

    @Override
    protected void getOtherData() {
        // Banner loading runs apart from the paged list request and does not read mCurrentIndex.
        switch (getIntent().getStringExtra(type)){
            case "0":
                // All four banner requests follow one pattern: each result item's getPic value is
                // collected in order, so three items give a three-string list, which is then
                // handed with llyIndi to bannerUtil.setBanner. Only onSuccess is overridden, so
                // empty and failed responses get BaseHandleObserver2's default handling.
                addSubscription(HttpManger.getApiCommon().getGetheadlinesbannerhtml()
                        .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BannerBean>() {
                    @Override
                    protected void onSuccess(BannerBean resultBean) {
                        // This local list shadows the list field, so the field is left untouched.
                        List<String> list = new ArrayList<>();
                        // An empty result gives an empty list, and that empty list is still passed
                        // to setBanner.
                        for (int i = 0; i < resultBean.getResult().size(); i++) {
                            list.add(resultBean.getResult().get(i).getPic());
                        }
                        bannerUtil.setBanner(list, llyIndi);
                    }
                });
                break;
            case "1":
                addSubscription(HttpManger.getApiCommon().getGetzhibobannerhtml()
                        .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BannerBean>() {
                    @Override
                    protected void onSuccess(BannerBean resultBean) {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < resultBean.getResult().size(); i++) {
                            list.add(resultBean.getResult().get(i).getPic());
                        }
                        bannerUtil.setBanner(list, llyIndi);
                    }
                });
                break;
            case "2":
                addSubscription(HttpManger.getApiCommon().getGetsikebannerhtml()
                        .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BannerBean>() {
                    @Override
                    protected void onSuccess(BannerBean resultBean) {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < resultBean.getResult().size(); i++) {
                            list.add(resultBean.getResult().get(i).getPic());
                        }
                        bannerUtil.setBanner(list, llyIndi);
                    }
                });
                break;
            case "3":
                addSubscription(HttpManger.getApiCommon().getGetstorybannerhtml()
                        .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BannerBean>() {
                    @Override
                    protected void onSuccess(BannerBean resultBean) {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < resultBean.getResult().size(); i++) {
                            list.add(resultBean.getResult().get(i).getPic());
                        }
                        bannerUtil.setBanner(list, llyIndi);
                    }
                });
                break;
        }
    }
}

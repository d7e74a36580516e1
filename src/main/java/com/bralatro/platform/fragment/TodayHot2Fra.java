/*
 * Lists tomorrow's preview goods for one of two hosts, chosen by the "type" argument. "0" loads
 * the hot-sale notice list and sets the title in a TodayHotAct; any other value loads tomorrow's
 * brand group list and sets the title in a BrandsHaiGouAct. Both branches page by mCurrentIndex
 * and send success, empty and failure results to the same view calls.
 */
package com.bralatro.platform.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.BrandsHaiGouAct;
import com.bralatro.platform.activity.TodayHotAct;
import com.bralatro.platform.adapter.TodayHot2Adp;
import com.bralatro.platform.bean.TodayHot2Bean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

public class TodayHot2Fra extends RefreshQuickFragment {
    /**
     * type is stored in the arguments and read again on every getData call.
     */
    public static TodayHot2Fra newInstance(String  type) {
        Bundle args = new Bundle();
        TodayHot2Fra fragment = new TodayHot2Fra();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getData() {
        // Calling equals on the stored string requires the argument to be present. The host must
        // match the branch, because each branch casts getActivity() to one specific activity
        // class.
        if (getArguments().getString("type").equals("0")) {
            addSubscription(HttpManger.getApiCommon().getRobbingmadlynoticelisthtml(PreferenceUtil.getString("user_id", "-1"), mCurrentIndex + "")
                    .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<TodayHot2Bean>() {
                @Override
                protected void onSuccess(TodayHot2Bean todayHot2Bean) {
                    // The title changes only for a non-empty result; 5 items give "明日预告(5)" on
                    // title tab 1.
                    if (null != todayHot2Bean.getResult() && todayHot2Bean.getResult().size() > 0) {
                        ((TodayHotAct) getActivity()).updateTitle("明日预告(" + todayHot2Bean.getResult().size() + ")", 1);
                    }
                    miv.getListDataSuc(todayHot2Bean.getResult());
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
        } else {
            addSubscription(HttpManger.getApiCommon().getGetbrandgrouplisttomorrowhtml(PreferenceUtil.getString("user_id", "-1"), mCurrentIndex + "")
                    .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<TodayHot2Bean>() {
                @Override
                protected void onSuccess(TodayHot2Bean todayHot2Bean) {
                    // The list is passed to the view first. The title then changes for any
                    // non-null result, so an empty list sets a count of 0.
                    miv.getListDataSuc(todayHot2Bean.getResult());
                    if (null != todayHot2Bean && null != todayHot2Bean.getResult()) {
                        ((BrandsHaiGouAct) getActivity()).updateTitle("明日预告(" + todayHot2Bean.getResult().size() + ")", 1);
                    }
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
        }
    }

    @Override
    protected void onItemChildClick(View view, int position) {
        super.onItemChildClick(view, position);
        view.getId();
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // The adapter is created with no initial data.
        return new TodayHot2Adp();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fra_today_hot2;
    }
}

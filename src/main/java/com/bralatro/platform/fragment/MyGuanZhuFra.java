/*
 * Loads a paged list of the current user's follow entries from the common API and shows it in a
 * refreshable list drawn by GuanZhuAdp. RefreshQuickFragment supplies the page counter
 * mCurrentIndex and the miv view callbacks. getData builds each request from the stored user id
 * and that counter, and passes each result of the observer to one matching miv method.
 */
package com.bralatro.platform.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.GuanZhuAdp;
import com.bralatro.platform.bean.GuanZhuBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

public class MyGuanZhuFra extends RefreshQuickFragment{

    public static MyGuanZhuFra newInstance() {
        Bundle args = new Bundle();
        MyGuanZhuFra fragment = new MyGuanZhuFra();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void processLogic() {
        super.processLogic();
    }

    @Override
    protected void getData() {
        // The user id falls back to "-1" when none is stored, and the page counter is sent as
        // text, so page 2 goes out as "2".
        addSubscription(HttpManger.getApiCommon().getMyfollowlisthtml(PreferenceUtil.getString("user_id","-1"),""+mCurrentIndex)
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<GuanZhuBean>() {
            @Override
            protected void onSuccess(GuanZhuBean info){
                // getResult hands the page's items to the base list handling, which places them
                // according to the current page.
                miv.getListDataSuc(info.getResult());
            }

            @Override
            protected void onNoData(String el) {
                // The base no-data handling runs first, then the list is told to show its empty
                // state.
                super.onNoData(el);
                miv.getListNoData();
            }

            @Override
            public void onFail(String el) {
                super.onFail(el);
                // On failure the list is put into its error state after the base handling has run.
                miv.getListDataEor();
            }
        });
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new GuanZhuAdp();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fra_my_guan_zhu;
    }
}

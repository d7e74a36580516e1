/*
 * Shows a paged list of novice entries for a category id given to newInstance, drawn by
 * ToutiaoAdp. getData reads that id back from the arguments and sends it with the stored user id
 * and the base page counter mCurrentIndex. Success, empty and failure results each go to the
 * matching miv callback. No layout override appears here, so the content view is left to
 * RefreshQuickFragment.
 */
package com.bralatro.platform.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.adapter.ToutiaoAdp;
import com.bralatro.platform.bean.ToutiaoBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

public class NewerLearnFra extends RefreshQuickFragment{

    public static NewerLearnFra newInstance(String id) {
        Bundle args = new Bundle();
        NewerLearnFra fragment = new NewerLearnFra();
        // The id stored here is read again by getData for every page request.
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getData() {
        addSubscription(HttpManger.getApiCommon().getGetnovicelisthtml(PreferenceUtil.getString("user_id","-1")
                        ,getArguments() == null ? "" : getArguments().getString("id"),""+ mCurrentIndex)
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<ToutiaoBean>() {
            @Override
            protected void onSuccess(ToutiaoBean info){
                miv.getListDataSuc(info.getResult());
            }

            @Override
            protected void onNoData(String el) {
                super.onNoData(el);
                // An empty response switches the list to its no-data state after the base
                // handling.
                miv.getListNoData();
            }

            @Override
            public void onFail(String el) {
                super.onFail(el);
                miv.getListDataEor();
            }
        });
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new ToutiaoAdp(true);
    }
}

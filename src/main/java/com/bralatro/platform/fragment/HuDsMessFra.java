package com.bralatro.platform.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.adapter.HuDsMessAdp;
import com.bralatro.platform.bean.HuDsMessBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

/**
 * Loads a single, non-paged list of comment messages for the stored user, filtered by the type
 * given at creation, and shows it with HuDsMessAdp. The result goes to the base class's success,
 * no-data or error callbacks.
 */
public class HuDsMessFra extends RefreshQuickFragment {

    public static HuDsMessFra newInstance(String params) {
        Bundle args = new Bundle();
        HuDsMessFra fragment = new HuDsMessFra();
        args.putString("type", params);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected boolean isLoadmore() {
        // Returning false turns off load-more, which fits this request: it sends no page index, so
        // each refresh reloads the whole list.
        return false;
    }

    @Override
    protected void getData() {
        // Missing arguments send an empty type, and a missing stored user id is sent as "-1".
        addSubscription(HttpManger.getApiCommon().getGetcommentmehtml(PreferenceUtil
                .getString("user_id", "-1"), getArguments() == null ? ""
                : getArguments().getString("type")).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<HuDsMessBean>() {
            @Override
            protected void onSuccess(HuDsMessBean data) {
                miv.getListDataSuc(data.getResult());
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

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new HuDsMessAdp();
    }
}

/*
 * Lists the user's coupons of one type in MyCupoonsAdp, using the fra_my_cupoon layout.
 * newInstance stores the type. getData sends the user id, the type and the saved token with no
 * page index, turns off load more, and reports the outcome to miv.
 */
package com.bralatro.platform.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.MyCupoonsAdp;
import com.bralatro.platform.bean.MyCupoonsBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

/**
 * 我的优惠券列表
 */

public class MyCupoonFra extends RefreshQuickFragment{
    /**
     * Puts the type under the "type" key, which getData reads back.
     */
    public static MyCupoonFra newInstance(String type) {
        Bundle args = new Bundle();
        MyCupoonFra fragment = new MyCupoonFra();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    protected void getData() {
        // Load more is turned off on every load. The request carries no page index, so the whole
        // list comes back in one response.
        mAdapter.setEnableLoadMore(false);
        addSubscription(HttpManger.getApiCommon().getCouponhtml(PreferenceUtil.getString("user_id", "-1"),
                getArguments() == null ? "" : getArguments().getString("type"),
                PreferenceUtil.getString("user_token", "-1"))
                        .compose(RxUtils.rxSchedulerHelper())
                , new BaseObserver<MyCupoonsBean>() {
                    @Override
                    protected void onSuccess(MyCupoonsBean bean) {
                        // Any rows already in the adapter are emptied before the new result is
                        // handed to miv.
                        if(mAdapter.getData() != null && mAdapter.getData().size() > 0){
                            mAdapter.getData().clear();
                        }
                        miv.getListDataSuc(bean.getResult());
                    }

                    @Override
                    protected void onNoData(String errorMessage) {
                        super.onNoData(errorMessage);
                        miv.getListNoData();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        miv.getListDataEor();

                    }
                });
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new MyCupoonsAdp();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fra_my_cupoon;
    }
}

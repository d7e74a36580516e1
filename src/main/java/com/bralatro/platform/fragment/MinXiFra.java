/*
 * Shows a paged list of JiLuBean.ResultBean records for one type in a JiLuAdp. newInstance stores
 * the type in the fragment arguments. getData reads it back, together with the saved user id and
 * the current page index, and sends the request. It then reports success, no data or failure to
 * miv.
 */
package com.bralatro.platform.fragment;

import android.os.Bundle;

import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.JiLuAdp;
import com.bralatro.platform.bean.JiLuBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

/**
 * 明细列表
 */

public class MinXiFra extends RefreshQuickFragment<JiLuBean.ResultBean, JiLuAdp> {

    /**
     * Puts the type string under the "type" key, the only argument that getData reads.
     */
    public static MinXiFra newInstance(String type) {
        Bundle args = new Bundle();
        MinXiFra fragment = new MinXiFra();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getData() {
        // With no arguments the type goes out as an empty string, and a missing user id falls back
        // to "-1". mCurrentIndex is sent as a decimal string, so page 2 becomes "2".
        addSubscription(
                HttpManger.getApiCommon().getUserawardhtml(PreferenceUtil.getString("user_id", "-1"),
                        getArguments() == null ? "" : getArguments().getString("type"), mCurrentIndex + "")
                        .compose(RxUtils.rxSchedulerHelper())
                , new BaseObserver<JiLuBean>() {
                    @Override
                    protected void onSuccess(JiLuBean bean) {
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
    protected boolean setDisableLoadMoreIfNotFullPage() {
        return false;
    }

    @Override
    protected JiLuAdp initAdapter() {
        // mRv must already exist when this hook runs, because the lineGrey2 background is set on
        // it before the adapter is returned.
        mRv.setBackgroundResource(R.color.lineGrey2);
        return new JiLuAdp();
    }
}

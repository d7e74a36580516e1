/*
 * Trial-center screen that fetches one list of trial items and shows it with ShiYongAdp in mode 0.
 * isSwipRefrash turns off pull-to-refresh. initView makes the back row close the current activity
 * and sets the title text. getData sends no user id or page counter, so every request has the same
 * form. Results reach miv as in the other list fragments.
 */
package com.bralatro.platform.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.ShiYongAdp;
import com.bralatro.platform.bean.ShiYongBean;
import com.bralatro.platform.http.HttpManger;

/**
 * 试用中心
 */
public class ShiYCenter1Fra extends RefreshQuickFragment{

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static ShiYCenter1Fra newInstance() {
        Bundle args = new Bundle();
        ShiYCenter1Fra fragment = new ShiYCenter1Fra();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isSwipRefrash() {
        return false;
    }

    @Override
    public void initView() {
        // The base view setup runs first, and the header handlers are added after it.
        super.initView();

        // Back finishes the current activity through AppManager rather than leaving only this
        // fragment.
        llyBack.setOnClickListener(v -> AppManager.getAppManager().finishActivity());

        tvTitle.setText("试用中心");
    }

    @Override
    protected void getData() {
        // This request takes no arguments, so mCurrentIndex does not change what is asked for.
        addSubscription(HttpManger.getApiCommon().getOntriallisthtmlshiys()
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<ShiYongBean>() {
            @Override
            protected void onSuccess(ShiYongBean info){
                miv.getListDataSuc(info.getResult());
            }

            @Override
            protected void onNoData(String el) {
                super.onNoData(el);
                // With no data, the list shows its empty state after the base handling.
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
        // Mode 0 is passed to ShiYongAdp for this list.
        return new ShiYongAdp(0);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fra_shi_ys_center_fra1;
    }
}

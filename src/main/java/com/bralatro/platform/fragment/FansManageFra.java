/*
 * Shows a paged list of fans for one shop, filtered by a type string. Both values travel in the
 * fragment arguments set by newInstance. Tapping a row opens FansDetailAct for that user in the
 * same shop.
 */
package com.bralatro.platform.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.FansDetailAct;
import com.bralatro.platform.adapter.FansManageAdp;
import com.bralatro.platform.bean.FansManageBean;
import com.bralatro.platform.http.HttpManger;

public class FansManageFra extends RefreshQuickFragment<FansManageBean.ResultBean, FansManageAdp> {
    /**
     * The first parameter is stored under the key "type" and later sent to the server as the
     * filter.
     */
    public static FansManageFra newInstance(String yesterday, String shop_id) {
        Bundle bundle = new Bundle();

        FansManageFra fra = new FansManageFra();
        bundle.putString("type", yesterday);
        bundle.putString("shop_id", shop_id);
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fra_fans_manage;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    protected void getData() {

        // Missing arguments fall back to empty strings instead of throwing, and the page index
        // comes from the refresh base class.
        addSubscription(HttpManger.getApiCommon().getGetshopfanslisthtml(getArguments() == null ? "" : getArguments().getString("shop_id"),
                getArguments() == null ? "" : getArguments().getString("type"),
                mCurrentIndex + "")
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<FansManageBean>() {
            @Override
            protected void onSuccess(FansManageBean tBaseBeanlist) {
                // The page's rows go straight to the list view. Empty and failed loads are handled
                // below.
                miv.getListDataSuc(tBaseBeanlist.getResult());
            }

            @Override
            protected void onNoData(String noDataTip) {
                super.onNoData(noDataTip);
                miv.getListNoData();
            }

            @Override
            public void onFail(String eMsg) {
                super.onFail(eMsg);
                miv.getListDataEor();
            }
        });

    }

    @Override
    protected FansManageAdp initAdapter() {
        return new FansManageAdp();
    }

    @Override
    protected void onItemClick(View view, int position) {
        // The user id is read from the row at the tapped position and turned into a string before
        // it is passed on.
        startActivity(new Intent(mContext, FansDetailAct.class).putExtra("shop_id", getArguments() == null ? "" : getArguments().getString("shop_id")).putExtra("user_id", getItemDataByPosition(position).getUser_id() + ""));
    }
}

/*
 * Shows a paged, pull-to-refresh list of goods for one identifier passed in at creation.
 * newInstance stores that identifier under "id3". getData sends it to the API with the current
 * page index and the stored user id, and passes the outcome to the base class's success, no-data
 * or error callbacks. Rows are drawn by GoodsListLinearAdp in the fra_goods_list layout.
 */
package com.bralatro.platform.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.GoodsListLinearAdp;
import com.bralatro.platform.bean.GoodsListBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

public class GoodsListFra extends RefreshQuickFragment {

    public static GoodsListFra newInstance(String params) {
        Bundle args = new Bundle();
        GoodsListFra fragment = new GoodsListFra();
        args.putString("id3", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getData() {
        // With no arguments the id is sent as an empty string, and with no stored user id it is
        // sent as "-1"; the page index is turned into a string by appending "", so page 2 goes out
        // as "2".
        addSubscription(HttpManger.getApiCommon().getGoodslisthotgoodshtml(getArguments() == null ? ""
                : getArguments().getString("id3"), mCurrentIndex + "",
                PreferenceUtil.getString("user_id", "-1")).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<GoodsListBean>() {
            @Override
            protected void onSuccess(GoodsListBean data) {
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
        // The false flag is passed to the adapter as-is; what it changes is decided inside
        // GoodsListLinearAdp.
        return new GoodsListLinearAdp(false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fra_goods_list;
    }
}

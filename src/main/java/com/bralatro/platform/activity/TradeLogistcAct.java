/*
 * Loads the trade logistics list page by page and flattens each response into typed rows for
 * TradeLogistcAdp. Each result becomes a type-1 row followed by a type-2 row for every entry of
 * its getList, and the flattened page is passed to miv.
 */
package com.bralatro.platform.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.MultipleItem;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.TradeLogistcAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.TraLogicBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class TradeLogistcAct extends TitleLayoutActWithRefrash {
    private List<MultipleItem> list = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.act_my_shou_hou;
    }

    @Override
    protected String setTvTitle() {
        return "交易物流";
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        mRv.setBackgroundResource(R.color.lineGrey2);
        // The adapter starts with null data, and rows arrive later through miv.getListDataSuc.
        return new TradeLogistcAdp(null);
    }

    @Override
    protected void getData() {
        // The request carries the stored user_id, or "-1" if none is stored, and mCurrentIndex as
        // a string.
        addSubscription(HttpManger.getApiCommon().getTransactionlogisticshtml(PreferenceUtil.getString("user_id", "-1"), mCurrentIndex + "")
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<TraLogicBean>() {
            @Override
            protected void onSuccess(TraLogicBean traLogicBean) {
                // A new list for each page: the adapter keeps the first page's list as its own data.
                list = new ArrayList<>();
                // Example: two results holding three and one entries give rows 1,2,2,2,1,2, six in
                // all, keeping each header directly before its children.
                for (int i = 0; i < traLogicBean.getResult().size(); i++) {
                    list.add(new MultipleItem(1, traLogicBean.getResult().get(i)));
                    for (int j = 0; j < traLogicBean.getResult().get(i).getList().size(); j++) {
                        list.add(new MultipleItem(2, traLogicBean.getResult().get(i).getList().get(j)));
                    }
                }
                miv.getListDataSuc(list);
            }

            @Override
            protected void onNoData(String msg) {
                super.onNoData(msg);
                // No data and failure each reach their own miv callback after the base handling
                // runs.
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

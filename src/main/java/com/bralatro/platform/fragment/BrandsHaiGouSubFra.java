/*
 * Loads one page of a paged goods-group list into a refreshable list. Once data arrives, it
 * updates the host screen's title with the group count and passes the host a share image and
 * caption. The host activity must implement TodayHot1Fra.CallBackValue and be a BrandsHaiGouAct,
 * since getActivity() is cast to both.
 */
package com.bralatro.platform.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.BrandsHaiGouAct;
import com.bralatro.platform.adapter.BrandsHaiAdp;
import com.bralatro.platform.bean.BrandsHaiBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.Url2Bitm;

public class BrandsHaiGouSubFra extends RefreshQuickFragment {

    /**
     * Set in initView from the host activity, and later receives the bitmap and caption for
     * sharing.
     */
    private TodayHot1Fra.CallBackValue callBackValue;

    public static BrandsHaiGouSubFra newInstance() {
        Bundle bundle = new Bundle();

        BrandsHaiGouSubFra fra = new BrandsHaiGouSubFra();
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public void initView() {
        super.initView();
        callBackValue = (TodayHot1Fra.CallBackValue) getActivity();
    }

    @Override
    protected void getData() {
        // Sends the stored user id, or "-1" when none is saved, with the current page index as a
        // string.
        addSubscription(HttpManger.getApiCommon().getGetbrandgrouplistinghtml(PreferenceUtil.getString("user_id", "-1"), "" + mCurrentIndex)
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<BrandsHaiBean>() {
            @Override
            protected void onSuccess(BrandsHaiBean tBaseBeanlist) {
                miv.getListDataSuc(tBaseBeanlist.getResult());

                // The title count is the number of groups in this page, so three groups put 3
                // inside the parentheses.
                if (tBaseBeanlist != null && tBaseBeanlist.getResult() != null) {
                    ((BrandsHaiGouAct) getActivity()).updateTitle("今日疯抢(" + tBaseBeanlist.getResult().size() + ")", 0);
                }

                // 取第一个商品的图片作为分享图
                if (tBaseBeanlist.getResult().get(0).getList() != null && tBaseBeanlist.getResult().get(0).getList().size() > 0) {
                    // The first item of the first group supplies both the image URL and the
                    // caption. The caption is built as its price, a space and its name.
                    new Url2Bitm().returnBitMap(tBaseBeanlist.getResult().get(0).getList().get(0).getImg()).setGetBmListener(bitmap -> {

                        callBackValue.sendShareImg(bitmap, tBaseBeanlist.getResult().get(0).getList().get(0).getShop_price() + " " + tBaseBeanlist.getResult().get(0).getList().get(0).getGoods_name());

                    });
                }
            }

            @Override
            protected void onNoData(String noDataTip) {
                super.onNoData(noDataTip);
                // Both no-data and failure call the parent handler first and then switch the list
                // view's state.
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
    protected BaseQuickAdapter initAdapter() {
        return new BrandsHaiAdp();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fra_brands_hai_gou_sub;
    }
}

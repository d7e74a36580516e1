package com.bralatro.platform.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.QianDaoAdp;
import com.bralatro.platform.bean.GoodsBuyedBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.Url2Bitm;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Shows a two-column, pull-to-refresh grid of goods for the type given at creation. Each response
 * is passed to the list callbacks, and a share image plus caption is also reported to the hosting
 * activity through TodayHot1Fra.CallBackValue. When the response has items, the first item's image
 * is downloaded as a Bitmap and sent with the caption "price name". When there is no data or the
 * request fails, the launcher icon is sent with an empty caption instead.
 */
public class GoodsListGridFra extends RefreshQuickFragment<GoodsBuyedBean.ResultBean, QianDaoAdp> {

    public static GoodsListGridFra newInstance(String params) {
        Bundle args = new Bundle();
        GoodsListGridFra fragment = new GoodsListGridFra();
        args.putString("type", params);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Taken from the hosting activity rather than passed in, so any activity that shows this
     * fragment must implement TodayHot1Fra.CallBackValue.
     */
    private TodayHot1Fra.CallBackValue callBackValue;

    @Override
    public void initView() {
        super.initView();
        // The cast throws ClassCastException if the activity lacks the interface, and every
        // response callback below dereferences this field, so it has to be set before a response
        // can arrive.
        callBackValue = (TodayHot1Fra.CallBackValue) getActivity();
    }

    @Override
    protected void getData() {
        addSubscription(HttpManger.getApiCommon().getGetoverseaslisthtml(PreferenceUtil
                .getString("user_id", "-1"), getArguments() == null ? ""
                : getArguments().getString("type"), mCurrentIndex + "")
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<GoodsBuyedBean>() {
            @Override
            protected void onSuccess(GoodsBuyedBean data) {
                miv.getListDataSuc(data.getResult());
                // A success with a null or empty list still updates the grid but sends nothing to
                // the activity, so the previous share image stays in place.
                if (data.getResult() != null && data.getResult().size() > 0) {
                    Url2Bitm url2Bitm = new Url2Bitm();
                    // The first item's image is fetched through Url2Bitm, and the share callback
                    // runs only when that fetch reports a bitmap; for example, a price "99.00" and
                    // a name "Tea" give the caption "99.00 Tea".
                    url2Bitm.returnBitMap(data.getResult().get(0).getImg())
                            .setGetBmListener(new Url2Bitm.getBmListener() {
                                @Override
                                public void getBSuc(Bitmap bitmap) {
                                    callBackValue.sendShareImg(bitmap, data.getResult().get(0).getShop_price() + " "
                                            + data.getResult().get(0).getGoods_name());
                                }
                            });
                }
            }

            @Override
            protected void onNoData(String msg) {
                super.onNoData(msg);
                miv.getListNoData();
                // The launcher icon is decoded here as a fallback share image, so the activity
                // still gets a non-empty bitmap when the list is empty; onFail does the same.
                callBackValue.sendShareImg(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), "");
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                miv.getListDataEor();
                callBackValue.sendShareImg(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), "");
            }
        });
    }

    @Override
    protected QianDaoAdp initAdapter() {
        // The adapter hook is also used to style the RecyclerView, giving it a grey background and
        // 4dp of padding on every side around the grid.
        mRv.setBackgroundResource(R.color.lineGrey2);
        mRv.setPadding(UIUtil.dip2px(mContext, 4), UIUtil.dip2px(mContext, 4), UIUtil.dip2px(mContext, 4), UIUtil.dip2px(mContext, 4));
        return new QianDaoAdp();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two spans per row, so items fill in pairs: the first and second items share the top row.
        return new GridLayoutManager(mContext, 2);
    }
}

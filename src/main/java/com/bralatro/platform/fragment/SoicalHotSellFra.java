/*
 * Lists best-selling goods for one community id taken from the fragment arguments, paging through
 * the shared refresh-list base class. Tapping a row opens the goods detail screen. The share
 * button loads the item's image as a bitmap and fills a single share bottom dialog, created in
 * initView, with the item's link, name, price and image URL.
 */
package com.bralatro.platform.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.adapter.SocialHotSellAdp;
import com.bralatro.platform.bean.SocialHotSellBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.Url2Bitm;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * 社交爆款页面
 */

public class SoicalHotSellFra extends RefreshQuickFragment<SocialHotSellBean.ResultBean, SocialHotSellAdp> {

    private BaseBottomDialog baseBottomDialog;
    private ShowDialog showDialog;

    /**
     * The id is stored under "id", which getData reads back on every page request.
     */
    public static SoicalHotSellFra newInstance(String id) {

        Bundle bundle = new Bundle();

        SoicalHotSellFra fra = new SoicalHotSellFra();
        bundle.putString("id", id);
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    protected SocialHotSellAdp initAdapter() {
        return new SocialHotSellAdp();
    }

    @Override
    public void initView() {
        super.initView();
        showDialog = new ShowDialog();
        // Created once and reused for every share click. Each click only replaces its data.
        baseBottomDialog = showDialog.showShareDia(0, getFragmentManager(), mContext);

    }

    @Override
    protected void onItemChildClick(View view, int position) {
        switch (view.getId()) {
            case R.id.iv_share:

                // The bitmap loads asynchronously, so setData runs when the listener fires, while
                // the dialog below is shown at once. The price is prefixed with "¥", for example
                // 19.9 shows as ¥19.9.
                new Url2Bitm().returnBitMap(getItemDataByPosition(position).getImg()).setGetBmListener(bitmap -> {
                    showDialog.setData(bitmap,
                            getItemDataByPosition(position).getShare_url(),
                            "¥" + getItemDataByPosition(position).getShop_price(),
                            getItemDataByPosition(position).getGoods_name() + "",
                            getItemDataByPosition(position).getGoods_name() + "",
                            "¥" + getItemDataByPosition(position).getShop_price(),
                            getItemDataByPosition(position).getImg() + "");
                });
                baseBottomDialog.show(getFragmentManager());
                break;
            case R.id.layout_item_social_hot:

                // Opens the goods detail with type "0" and the goods id as a string.
                mContext.startActivity(new Intent(mContext, GoodsDetailAct.class)
                        .putExtra("type", "0")
                        .putExtra("id", "" + getItemDataByPosition(position).getGoods_id())
                );
                break;
        }
    }

    @Override
    protected void getData() {

        // With no arguments an empty id is sent. The user id defaults to "-1" and the page index
        // is sent as a string.
        addSubscription(HttpManger.getApiCommon().getGetcommunityfriendsbuylisthtml(
                getArguments() == null ? "" : getArguments().getString("id"),
                PreferenceUtil.getString("user_id", "-1"), mCurrentIndex + "")
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<SocialHotSellBean>() {
            @Override
            protected void onSuccess(SocialHotSellBean socialHotSellBean) {
                miv.getListDataSuc(socialHotSellBean.getResult());
            }

            @Override
            protected void onNoData(String erroe) {
                super.onNoData(erroe);
                miv.getListNoData();
            }

            @Override
            public void onFail(String code) {
                super.onFail(code);
                miv.getListDataEor();
            }
        });
    }

}

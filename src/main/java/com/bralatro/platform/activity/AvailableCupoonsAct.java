/*
 * Lists the coupons that can be used on a pending order and returns the chosen one to the calling
 * screen as an activity result. The query sends the user id and the order details received as
 * extras: the value under OrderConfirmAct.buy_now, "goods_id", "item_id", "num" and "c_id".
 * Tapping a coupon returns its money and id. The "not use" button returns both as empty strings.
 * Either way the screen then closes.
 */
package com.bralatro.platform.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.AvailableCupoonsAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.MyCupoonsBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

public class AvailableCupoonsAct extends TitleLayoutActWithRefrash<MyCupoonsBean.ResultBean, AvailableCupoonsAdp> {

    @Override
    protected AvailableCupoonsAdp initAdapter() {
        // The list's grey background is set here, while the adapter is being created.
        mRv.setBackgroundResource(R.color.lineGrey2);
        return new AvailableCupoonsAdp();
    }

    @Override
    protected void getData() {

        addSubscription(HttpManger.getApiCommon().getCouponsavailableforsettlementhtml(PreferenceUtil.getString("user_id","-1"),getIntent().getStringExtra(OrderConfirmAct.buy_now),getIntent().getStringExtra("goods_id")
                ,getIntent().getStringExtra("item_id"),getIntent().getStringExtra("num"),
                getIntent().getStringExtra("c_id"))
                        .compose(RxUtils.rxSchedulerHelper())
                , new BaseObserver<MyCupoonsBean>() {
                    @Override
                    protected void onSuccess(MyCupoonsBean bean) {
                            miv.getListDataSuc(bean.getResult());
                    }

                    @Override
                    protected void onNoData(String message) {
                        super.onNoData(message);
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
    protected void onItemClick(View view, int position) {
        // Both extras are sent as strings, so a money value of 10 arrives as "10".
        setResult(Activity.RESULT_OK,new Intent().putExtra("money",getItemDataByPosition(position).getMoney()+"")
                .putExtra("id",getItemDataByPosition(position).getId()+""));
        // The screen closes through AppManager right after the result is set.
        AppManager.getAppManager().finishActivity();
    }

    @OnClick(R.id.tv_not_use)
    public void onViewClicked() {
        // This also returns RESULT_OK, so the result code alone does not show that a coupon was
        // chosen. Only a non-empty id does.
        setResult(Activity.RESULT_OK,new Intent().putExtra("money","")
                .putExtra("id",""));
        AppManager.getAppManager().finishActivity();
    }

    @Override
    protected String setTvTitle() {
        return "可用优惠券";
    }

    @Override
    protected int getContentId() {
        return R.layout.act_ava_cup;
    }
}

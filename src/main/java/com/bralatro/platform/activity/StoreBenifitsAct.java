/*
 * On initView, asks for the accumulated income of the shop id stored under "shopid", sending "-1"
 * if none is stored. The answer's "money" and "sales" values go into tv_money and tv_sales.
 */
package com.bralatro.platform.activity;

import android.widget.TextView;

import com.ralnoren.library.http.BaseJsonObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

/**
 * 累计收益 of my store: the store's total earnings ("money") and total sales ("sales") from
 * getAccumulatedincomehtml for the stored shop id.
 */
public class StoreBenifitsAct extends TitleLayoutAct {

    @Override
    protected int getContentId() {
        return R.layout.act_store_benifits;
    }

    @Override
    protected String setTvTitle() {
        return "累计收益";
    }

    @Override
    protected void initView() {
        super.initView();
        // The shop id comes from preferences and is not set on this screen.
        addSubscription(HttpManger.getApiCommon().getAccumulatedincomehtml(PreferenceUtil.getString("shopid", "-1"))
                .compose(RxUtils.rxSchedulerHelper()), new BaseJsonObserver<String>() {
            // Both values are read by key from the raw JSON text and shown with a "¥" prefix, so
            // {"money":"12.50"} appears as "¥12.50".
            @Override
            protected void onSuccess(String json) {
                ((TextView) findViewById(R.id.tv_money)).setText("¥" + getJsonValue(json, "money"));
                ((TextView) findViewById(R.id.tv_sales)).setText("¥" + getJsonValue(json, "sales"));
            }
        });
    }
}

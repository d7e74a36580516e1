/*
 * Shows the monthly red-packet card offer. One request for the stored user fills the description,
 * the discounted price and a two-column coupon grid. Only then does it wire the pay area to
 * PayHsBkAct and the right title button to a web page with the rules.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.HsBkAdp2;
import com.bralatro.platform.base.CommonWebAct;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.HsBkBean2;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

public class MonthHsBkAct extends TitleLayoutAct {


    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_pric)
    TextView tvPric;
    @BindView(R.id.old_price)
    TextView oldPrice;
    @BindView(R.id.lly_pay)
    LinearLayout llyPay;

    @Override
    protected int getContentId() {
        return R.layout.act_month_hs_bk;
    }

    @Override
    protected String setTvTitle() {
        return "月卡红包";
    }

    @Override
    protected String setRightTv() {
        return "规则";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter starts empty and is filled in onSuccess.
        HsBkAdp2 adp = new HsBkAdp2();

        rv.setAdapter(adp);
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));

        // The user id falls back to "-1" when none is stored.
        addSubscription(HttpManger.getApiCommon().getMonthlyredhtml(PreferenceUtil.getString("user_id", "-1"))
                        .compose(RxUtils.rxSchedulerHelper()),
                new BaseHandleObserver2<HsBkBean2>() {
                    @Override
                    protected void onSuccess(HsBkBean2 bean) {

                        info.setText(bean.getResult().getDesctext());
                        // The amount is appended to a fixed label. For example, a money value of
                        // 9.9 shows as "券后特价¥9.9".
                        tvPric.setText("券后特价¥" + bean.getResult().getMoney());

                        // Replaces the adapter's list with the coupons from this response.
                        adp.setNewData(bean.getResult().getCouponlist());

                        // Listeners are set only after a successful response, so this code gives
                        // no tap action before then. The id is turned into a String by appending
                        // "", and "month" is sent as redBagType.
                        llyPay.setOnClickListener(view -> startActivity(new Intent(mContext, PayHsBkAct.class)
                                .putExtra("id", bean.getResult().getId()+"")
                                .putExtra("redBagType" ,"month")
                        )
                        );

                        // rightv is the title bar's right text view. Tapping it opens the rule URL
                        // from the response in CommonWebAct.
                        rightv.setOnClickListener(view1 -> startActivity(new Intent(mContext, CommonWebAct.class)
                                .putExtra("title", "月卡规则")
                                .putExtra("url", bean.getResult().getRule())
                        ));
                    }
                });
    }
}

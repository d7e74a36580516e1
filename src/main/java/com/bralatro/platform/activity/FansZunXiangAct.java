/*
 * Fan privilege card page. Two horizontal two-row coupon carousels are filled from one card
 * request: coupon1 goes to rv1 and tv1, and coupon goes to rv2 and tv2. A fixed promo line uses
 * mixed text sizes. The buy button is wired only inside the card request's success handler, so it
 * does nothing until that data arrives. A tap then posts an order with the saved user ID.
 */
package com.bralatro.platform.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseJsonObserver;
import com.ralnoren.library.utlis.DensityUtil;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.HsBkAdp3;
import com.bralatro.platform.adapter.HsBkAdp4;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.FanEnjoymentBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

/**
 * @Description: 粉丝尊享卡
 */
public class FansZunXiangAct extends TitleLayoutAct {
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.tvm)
    TextView tvm;
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HsBkAdp3 adp = new HsBkAdp3();
        // With 2 spans and horizontal orientation, items fill two rows and scroll sideways; item 0
        // goes to row 1, item 1 to row 2, and item 2 starts the next column.
        GridLayoutManager ss = new GridLayoutManager(mContext, 2);
        ss.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv1.setLayoutManager(ss);
        rv1.setAdapter(adp);

        HsBkAdp4 adp1 = new HsBkAdp4();
        GridLayoutManager ss1 = new GridLayoutManager(mContext, 2);
        ss1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv2.setLayoutManager(ss1);
        rv2.setAdapter(adp1);

        SpannableString spannableString = new SpannableString("可享666元优惠券并赠送店铺");
        // Sets character sizes by index: [0,2) is the two leading characters at 14sp, [2,5) is
        // "666" at 24sp, and 5 to the end is 14sp again. Changing the text means moving these
        // bounds.
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.spToPixels(mContext, 14)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.spToPixels(mContext, 24)), 2, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.spToPixels(mContext, 14)), 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvm.setText(spannableString);

        // Card data request. Its success handler fills both carousels and only then attaches the
        // buy listener.
        addSubscription(HttpManger.getApiCommon().getFanenjoymentcardhtml()
                        .compose(RxUtils.rxSchedulerHelper())
                , new BaseHandleObserver2<FanEnjoymentBean>() {
                    @Override
                    protected void onSuccess(FanEnjoymentBean data) {
                        tv1.setText(data.getResult().getCoupon1().getTitle());
                        tv2.setText(data.getResult().getCoupon().getTitle());

                        // coupon1 fills the first carousel and coupon fills the second, matching
                        // tv1 and tv2 above.
                        adp.setNewData(data.getResult().getCoupon1().getList());
                        adp1.setNewData(data.getResult().getCoupon().getList());

                        tvBuy.setOnClickListener(view -> {
                            progress.show();
                            // The user ID comes from preferences with "-1" as the default when
                            // none is stored. The progress dialog is shown before the request.
                            addSubscription(HttpManger.getApiCommon().getFanenjoymentcardaddorderhtml(PreferenceUtil.getString("user_id", "-1"))
                                            .compose(RxUtils.rxSchedulerHelper()),
                                    new BaseJsonObserver<String>() {
                                        @Override
                                        protected void onSuccess(String data) {
                                            // Shows the response as a success message. The
                                            // "order_sn" lookup on the next line discards its
                                            // result.
                                            showSucMsg(data);
                                            getJsonValue(data, "order_sn");
                                        }

                                        @Override
                                        public void onFail(String msg) {
                                            super.onFail(msg);
                                            // The progress dialog shown on tap is dismissed here
                                            // on failure.
                                            progress.dismiss();
                                        }
                                    });
                        });
                    }
                }
        );

    }

    @Override
    protected int getContentId() {
        return R.layout.act_fans_zun_xiang;
    }

    @Override
    protected String setTvTitle() {
        return "粉丝尊享卡";
    }
}

/*
 * Lets the user pay a fee for the order whose number arrives in the starting intent's "sn" extra,
 * using one of two providers. Tapping the lly_wx or lly_ali row sets payWay and swaps the check
 * icons. Tapping tvPay then fetches provider data from the fee endpoints and hands it to PayUtils.
 * An Alipay result comes back through a listener on PayUtils, while a WeChat result arrives as a
 * WXPayResultEvent on the default EventBus. That event is why the activity registers in onCreate
 * and unregisters in onDestroy, and either success closes the page through AppManager.
 */
package com.bralatro.platform.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.AliBean;
import com.bralatro.platform.bean.WXBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PayUtils;
import com.bralatro.platform.wxapi.WXPayResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayFeeAct extends TitleLayoutAct {

    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Provider choice: "2" sends the pay request to the WeChat endpoint and any other value to the
     * Alipay one; onViewClicked sets "1" for Alipay.
     */
    private String payWay = "2";

    /**
     * Created in onCreate with this activity and used by both payment branches.
     */
    PayUtils mPayUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so wxpayresult receives the WeChat outcome; the matching unregister is
        // in onDestroy.
        EventBus.getDefault().register(this);
        mPayUtils = new PayUtils(this);

        // tvPay is used directly, so it must already be bound by the time super.onCreate returns.
        tvPay.setOnClickListener(v -> {
            // The dialog stays up until the request's success or failure callback dismisses it;
            // each branch dismisses it in both callbacks.
            progress.show();
            if (payWay.equals("2")) {
                // The order number is read from the intent on each tap; this class calls the
                // fee-specific WeChat endpoint, where PayFeeAct2 calls getWxpayhtml.
                addSubscription(HttpManger.getApiCommon().getFeeWxpayhtml(getIntent().getStringExtra("sn"))
                        .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<WXBean>() {
                    @Override
                    protected void onSuccess(WXBean wxBean) {
                        // The dialog closes as soon as the WeChat payment is started; the final
                        // outcome comes later through wxpayresult.
                        mPayUtils.wxPay(wxBean.getResult());

                        progress.dismiss();
                    }

                    @Override
                    public void onFail(String result) {
                        super.onFail(result);
                        progress.dismiss();
                    }
                });

            } else {
                addSubscription(HttpManger.getApiCommon().getFeeAlipayhtml(getIntent().getStringExtra("sn"))
                        .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<AliBean>() {
                    @Override
                    protected void onSuccess(AliBean aliBean) {
                        mPayUtils.alipayV2(aliBean.getResult().getResponse());
                        progress.dismiss();

                        // Only a message exactly equal to the success text closes the page; any
                        // other message is only shown as a toast.
                        mPayUtils.setOnAliPayListener(s -> {
                            ToastUtil.show(s);
                            if (s.equals("支付成功")) {
                                //支付完成，关闭支付页
                                AppManager.getAppManager().finishActivity();
                            }
                        });
                    }

                    @Override
                    public void onFail(String result) {
                        super.onFail(result);
                        progress.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Each case marks the tapped row's icon as selected and the other as unselected, so only one
     * provider appears chosen at a time.
     */
    @OnClick({R.id.lly_wx, R.id.lly_ali})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_wx:
                ivWx.setImageResource(R.mipmap.check_sel_red);
                ivAli.setImageResource(R.mipmap.check_nor_red);
                payWay = "2";
                break;
            case R.id.lly_ali:
                ivWx.setImageResource(R.mipmap.check_nor_red);
                ivAli.setImageResource(R.mipmap.check_sel_red);
                payWay = "1";
                break;
        }
    }

    @Subscribe
    public void wxpayresult(WXPayResultEvent event) {
        // The dialog is dismissed for any result, but the page closes only when isSuc is true, so
        // the user can retry after a failure.
        progress.dismiss();
        if (event.isSuc) {
            //支付完成，关闭支付页
            AppManager.getAppManager().finishActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering WeChat results to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentId() {
        // PayFeeAct2 uses the same layout, so both share these view ids.
        return R.layout.act_pay_hsbk;
    }

    @Override
    protected String setTvTitle() {
        return "支付";
    }
}

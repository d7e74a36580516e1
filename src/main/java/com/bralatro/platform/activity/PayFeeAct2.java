/*
 * Runs the same payment flow as PayFeeAct but calls the non-fee endpoints getWxpayhtml and
 * getAlipayhtml for the order number in the intent's "sn" extra. The row clicks set payWay and the
 * check icons, and the pay button requests provider data and passes it to PayUtils. The Alipay
 * outcome arrives through a PayUtils listener. The WeChat outcome arrives as a WXPayResultEvent on
 * the default EventBus, which the activity listens to from onCreate to onDestroy. A successful
 * payment from either path finishes the page through AppManager.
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

public class PayFeeAct2 extends TitleLayoutAct {

    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * "2" routes the pay button to WeChat and any other value to Alipay; the Alipay row sets "1".
     */
    private String payWay = "2";

    /**
     * Built in onCreate with this activity; both payment paths go through it.
     */
    PayUtils mPayUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for wxpayresult to receive events; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mPayUtils = new PayUtils(this);

        // tvPay is dereferenced here, so view binding must have happened by the end of
        // super.onCreate.
        tvPay.setOnClickListener(v -> {
            // Each request's success and failure callbacks dismiss this dialog, so it never stays
            // open after a response.
            progress.show();
            if (payWay.equals("2")) {
                // getWxpayhtml is the endpoint that sets this class apart from PayFeeAct, which
                // calls getFeeWxpayhtml with the same "sn" value.
                addSubscription(HttpManger.getApiCommon().getWxpayhtml(getIntent().getStringExtra("sn"))
                        .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<WXBean>() {
                    @Override
                    protected void onSuccess(WXBean wxBean) {
                        // Dismissing right after starting the WeChat payment leaves the result to
                        // wxpayresult.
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
                addSubscription(HttpManger.getApiCommon().getAlipayhtml(getIntent().getStringExtra("sn"))
                        .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<AliBean>() {
                    @Override
                    protected void onSuccess(AliBean aliBean) {
                        mPayUtils.alipayV2(aliBean.getResult().getResponse());
                        progress.dismiss();

                        // The toast always shows the message, but the page closes only on an exact
                        // match with the success text.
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
     * Selecting a row sets its icon to selected and the other's to unselected, keeping one
     * provider marked.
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
        // Any result hides the dialog; only isSuc true closes the page, otherwise the user stays
        // to try again.
        progress.dismiss();
        if (event.isSuc) {
            //支付完成，关闭支付页
            AppManager.getAppManager().finishActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends event delivery once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentId() {
        // Shared with PayFeeAct, so both bind the same ids.
        return R.layout.act_pay_hsbk;
    }

    @Override
    protected String setTvTitle() {
        return "支付";
    }
}

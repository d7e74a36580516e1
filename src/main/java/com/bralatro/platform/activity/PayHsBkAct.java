/*
 * Lets the user buy a red bag and pay with one of two payType values, "weixinapp" or "alipay",
 * picked with the lly_wx and lly_ali rows. Tapping tvPay shows progress and branches on the
 * redBagType extra. The value "month" first creates an order and passes its order_sn to orderPay.
 * Any other value, null included, requests payment data directly using the intent's "id". The
 * weixinapp path ends when a WXPayResultEvent arrives on EventBus, and the alipay path ends in a
 * listener set on PayUtils; on success each opens PaySucAct.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.bralatro.platform.bean.Cart3Bean;
import com.bralatro.platform.bean.WXBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PayUtils;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.wxapi.WXPayResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购买红包
 */
public class PayHsBkAct extends TitleLayoutAct {

    /**
     * Intent extra key read in onCreate; only the value "month" takes the order-first path.
     */
    public static final String RED_BAG_TYPE = "redBagType";

    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Defaults to "weixinapp", so paying without touching either row uses that path; onViewClicked
     * changes it, and both payment branches read it when the tap happens.
     */
    private String payType = "weixinapp";
    PayUtils mPayUtils;
    private String redBagType;

    @Override
    protected int getContentId() {
        return R.layout.act_pay_hsbk;
    }

    @Override
    protected String setTvTitle() {
        return "购买红包";
    }

    @Override
    protected void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen before any payment starts, or wxpayresult would miss the result
        // event; onDestroy undoes it so a closed screen stops receiving events.
        EventBus.getDefault().register(this);
        mPayUtils = new PayUtils(this);
        // A missing extra gives null, which TextUtils.equals treats as unequal to "month", so the
        // tap falls into the direct path.
        redBagType = getIntent().getStringExtra(RED_BAG_TYPE);
        tvPay.setOnClickListener(view -> {
            progress.show();
            if (TextUtils.equals(redBagType,"month")){
                // Creates the order with the stored user_id, or "-1" when none is stored, and the
                // code "3"; progress stays shown here because orderPay's callbacks dismiss it.
                addSubscription(HttpManger.getApiCommon()
                        .getRedBuyAddOrder(PreferenceUtil.getString("user_id", "-1"), "3")
                        .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<Cart3Bean>() {
                    @Override
                    protected void onSuccess(Cart3Bean bean) {
                        orderPay(bean.getResult().getOrder_sn());
                    }
                });
            }else {
                if (payType.equals("weixinapp")) {
                    // Sends the intent's "id" extra with code "2" on this path; the alipay path
                    // below sends "1".
                    addSubscription(HttpManger.getApiCommon().
                            getRedpayhtml2(PreferenceUtil.getString("user_id",
                            "-1"), getIntent().getStringExtra("id"), "2")
                            .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<WXBean>() {
                        @Override
                        protected void onSuccess(WXBean bean) {
                            // Progress is dismissed right after launching the payment; its outcome
                            // comes back later through wxpayresult.
                            mPayUtils.wxPay(bean.getResult());
                            progress.dismiss();
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            progress.dismiss();
                        }
                    });
                } else {
                    addSubscription(HttpManger.getApiCommon().
                            getRedpayhtml(PreferenceUtil.getString("user_id",
                            "-1"), getIntent().getStringExtra("id"), "1")
                            .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<AliBean>() {
                        @Override
                        protected void onSuccess(AliBean bean) {
                            mPayUtils.alipayV2(bean.getResult().getResponse());
                            progress.dismiss();
                            // The listener shows PayUtils' result text as a toast, and only the
                            // exact success text closes this screen and opens PaySucAct; any other
                            // text leaves the user here.
                            mPayUtils.setOnAliPayListener(result -> {
                                ToastUtil.show(result);
                                if (result.equals("支付成功")) {
                                    AppManager.getAppManager().finishActivity();
                                    startActivity(new Intent(mContext, PaySucAct.class));
                                }
                            });
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            progress.dismiss();
                        }
                    });
                }
            }
        });
    }

    @OnClick({R.id.lly_wx, R.id.lly_ali})
    public void onViewClicked(View view) {
        // Each row swaps both check icons and sets payType, so exactly one icon shows selected and
        // it matches payType.
        switch (view.getId()) {
            case R.id.lly_wx:
                ivWx.setImageResource(R.mipmap.check_sel_red);
                ivAli.setImageResource(R.mipmap.check_nor_red);
                payType = "weixinapp";
                break;
            case R.id.lly_ali:
                ivWx.setImageResource(R.mipmap.check_nor_red);
                ivAli.setImageResource(R.mipmap.check_sel_red);
                payType = "alipay";
                break;
        }
    }
    /**
     * Pays an existing order by order_sn, using whatever payType is set when it runs; the "month"
     * branch reaches it once the order exists.
     */
    final void orderPay(String order_sn) {
        // This local PayUtils is separate from the field, and the Alipay listener below is set on
        // this instance.
        PayUtils mPayUtils = new PayUtils(this);
        if (payType.equals("weixinapp")) {
            addSubscription(HttpManger.getApiCommon().getWxpayhtml(order_sn)
                    .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<WXBean>() {
                @Override
                protected void onSuccess(WXBean bean) {
                    mPayUtils.wxPay(bean.getResult());
                    progress.dismiss();
                }

                @Override
                public void onFail(String msg) {
                    super.onFail(msg);
                    progress.dismiss();
                }
            });
        } else {
            addSubscription(HttpManger.getApiCommon().getAlipayhtml(order_sn)
                    .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<AliBean>() {
                @Override
                protected void onSuccess(AliBean bean) {
                    mPayUtils.alipayV2(bean.getResult().getResponse());
                    progress.dismiss();
                    mPayUtils.setOnAliPayListener(result -> {
                        ToastUtil.show(result);
                        // On success, if the intent carried is_y_x as true, both the stored
                        // isidmvh flag and MainActivity.isStoreer are set to true.
                        if (result.equals("支付成功")) {
                            startActivity(new Intent(mContext, PaySucAct.class));
                            if (getIntent().getBooleanExtra("is_y_x",false)){
                                PreferenceUtil.putBoolean("isidmvh",true);
                                MainActivity.isStoreer = true;
                            }
                        } else {
                            // A failed result opens PayOrderAct with the payType, the order_sn and
                            // payFailed set to true.
                            startActivity(new Intent(mContext, PayOrderAct.class)
                                    .putExtra("paytype", payType)
                                    .putExtra("order_sn", order_sn).putExtra("payFailed", true));
                        }
                        // Runs after both outcomes, once the next screen has been started.
                        AppManager.getAppManager().finishActivity();

                    });
                }

                @Override
                public void onFail(String msg) {
                    super.onFail(msg);
                    progress.dismiss();
                }
            });
        }

    }

    /**
     * Called through EventBus while registered; progress is dismissed whatever the outcome, but
     * only isSuc true finishes this screen and opens PaySucAct.
     */
    @Subscribe
    public void wxpayresult(WXPayResultEvent wxPayResultEvent) {
        progress.dismiss();
        if (wxPayResultEvent.isSuc) {
            AppManager.getAppManager().finishActivity();
            startActivity(new Intent(mContext, PaySucAct.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

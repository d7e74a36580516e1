/*
 * Starts payments for one Activity through the Alipay and WeChat SDKs. alipayV2 runs the blocking
 * PayTask.payV2 on a new thread and posts the result map to mHandler. mHandler reads the status
 * and reports "支付成功" or "支付失败" to the optional listener. wxPay builds a PayReq from
 * server-supplied fields and sends it. Its outcome is not handled in this class.
 */
package com.bralatro.platform.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.ralnoren.library.utlis.Log;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bralatro.platform.alipayapi.PayResult;
import com.bralatro.platform.bean.WXBean;

import java.util.Map;

public class PayUtils {
    /**
     * Message code that links the worker thread's result to the branch in handleMessage.
     */
    private static final int SDK_PAY_FLAG = 1;
    private Activity context;
    private OnAliPayListener mOnAliPayListener;

    public interface OnAliPayListener {
        void onAliPayResult(String result);
    }

    public PayUtils(Activity context) {
        this.context = context;
    }

    public void setOnAliPayListener(OnAliPayListener mOnAliPayListener) {
        this.mOnAliPayListener = mOnAliPayListener;
    }

    /**
     * A Handler with no Looper argument binds to the looper of the thread that builds PayUtils, so
     * create the object on the main thread if the listener touches UI.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Without a listener, the result is dropped.
                        if (mOnAliPayListener != null)
                            mOnAliPayListener.onAliPayResult("支付成功");
                    } else {
                        if (mOnAliPayListener != null)
                            mOnAliPayListener.onAliPayResult("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付业务
     *
     * @param orderInfo 订单信息
     */
    public void alipayV2(String orderInfo) {
        final String finalOrderInfo = orderInfo;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                // payV2 blocks until the payment flow returns, which is why it runs on the thread
                // started below.
                Map<String, String> result = alipay.payV2(finalOrderInfo, true);
                Log.e("alipay", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                // The result map travels as obj, and handleMessage casts it back to Map<String,
                // String>.
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * resultBean.getResponse() must be non-null. The timestamp is turned into a string by
     * concatenation.
     */
    public void wxPay(WXBean.ResultBean resultBean) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        // Registers the same app id that payReq.appId carries, before sendReq.
        msgApi.registerApp("YOUR_WX_APP_ID");
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WX_APP_ID";
        payReq.partnerId = resultBean.getResponse().getPartnerid();
        payReq.prepayId = resultBean.getResponse().getPrepayid();
        payReq.nonceStr = resultBean.getResponse().getNoncestr();
        payReq.sign = resultBean.getResponse().getSign();
        payReq.timeStamp = resultBean.getResponse().getTimestamp() + "";
        //固定值 Sign=WXPay
        payReq.packageValue = "Sign=WXPay";
        msgApi.sendReq(payReq);

    }
}

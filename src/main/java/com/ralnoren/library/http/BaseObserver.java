/*
 * Abstract observer for BaseBean responses. Codes 200 and 201 reach onSuccess, and 4000 reaches
 * onNoData, which does nothing unless overridden. Code 404 only shows a fixed toast. Any other
 * code, a null item or a stream error ends in onFail, which toasts the message.
 */
package com.ralnoren.library.http;

import android.text.TextUtils;

import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.event.HttpCode;
import com.ralnoren.library.utlis.Log;
import com.ralnoren.library.utlis.ToastUtil;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseObserver<T extends BaseBean> extends DisposableObserver<T> {

    private static final String TAG = "Observer";

    @Override
    public void onNext(T t) {
        if (t == null) {
            onFail("网络异常,请重试");
            Log.e(TAG, "json异常");
            return;
        }
        // Missing codes map to "", so they fall through to onFail with the bean's msg.
        String code = !TextUtils.isEmpty(t.code) ? t.code : "";
        if (!HttpCode.SUCCESS.equals(code) && !HttpCode.MODIFY_SUC.equals(code)) {
            if (HttpCode.NO_DATA.equals(code)) {
                onNoData(t.msg);
            } else if (HttpCode.TOKEN_TIME_OUT.equals(code)) {
                ToastUtil.show("404错误！");
            } else {
                onFail(t.msg);
            }
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        onFail("网络异常,请重试");
        Log.e(TAG, e.getMessage());
    }

    protected abstract void onSuccess(T t);

    protected void onNoData(String msg) {
    }

    public void onFail(String msg) {
        ToastUtil.show(msg);
    }
}

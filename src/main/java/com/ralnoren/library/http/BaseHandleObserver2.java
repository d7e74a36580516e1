/*
 * RxJava observer that casts each item to BaseBean and routes it by code. Codes 200 and 201 go to
 * onSuccess, and 404 shows a fixed toast. Any other code passes msg to onFail and then the whole
 * item to getFailBean. A null item and stream errors both end in onFail.
 */
package com.ralnoren.library.http;

import android.text.TextUtils;

import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.event.HttpCode;
import com.ralnoren.library.utlis.Log;
import com.ralnoren.library.utlis.ToastUtil;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseHandleObserver2<T> extends DisposableObserver<T> {

    private static final String TAG = "BaseHandleObserver";

    @Override
    public void onNext(T t) {
        // T must be a BaseBean type, or this cast throws ClassCastException.
        BaseBean baseBean = (BaseBean) t;
        if (baseBean == null) {
            onFail("网络异常,请重试");
            Log.e(TAG, "json异常");
            return;
        }
        // An empty or null code becomes "", which matches no constant and so falls to onFail.
        String code = !TextUtils.isEmpty(baseBean.code) ? baseBean.code : "";
        if (!HttpCode.SUCCESS.equals(code) && !HttpCode.MODIFY_SUC.equals(code)) {
            if (HttpCode.TOKEN_TIME_OUT.equals(code)) {
                ToastUtil.show("404错误！");
            } else {
                onFail(baseBean.msg);
                getFailBean(t);
            }
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onComplete() {
        Log.e(TAG, "onComplete");
    }

    @Override
    public void onError(Throwable e) {
        onFail("error!");
        Log.e(TAG, e.getMessage());
    }


    protected abstract void onSuccess(T t);

    public void onFail(String msg) {
        // Messages equal to one fixed text are dropped, and any other message, null included, goes
        // to ToastUtil.
        if (!TextUtils.equals(msg, "未获取数据"))
            ToastUtil.show(msg);
    }

    public void getFailBean(T t) {
    }
}

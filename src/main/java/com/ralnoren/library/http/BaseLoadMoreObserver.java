/*
 * Observer for paged list responses that reports each outcome to the IRefreshBaseView given to the
 * constructor. Codes 200 and 201 pass the result list to getListDataSuc, and 4000 calls
 * getListNoData. Other codes, a null item and stream errors toast a message and then call
 * getListDataEor. Code 404 only shows a fixed toast, and the view gets no callback.
 */
package com.ralnoren.library.http;

import android.text.TextUtils;

import com.ralnoren.library.bean.BaseBean2;
import com.ralnoren.library.event.HttpCode;
import com.ralnoren.library.iView.IRefreshBaseView;
import com.ralnoren.library.utlis.Log;
import com.ralnoren.library.utlis.ToastUtil;

import io.reactivex.observers.DisposableObserver;

public class BaseLoadMoreObserver<T extends BaseBean2> extends DisposableObserver<T> {

    private static final String TAG = "Observer";
    private IRefreshBaseView miv;

    public BaseLoadMoreObserver(IRefreshBaseView miv) {
        this.miv = miv;
    }

    @Override
    public void onNext(T t) {
        // A null item is handled like a network failure, so the view still receives
        // getListDataEor.
        if (t == null) {
            onFail("网络异常,请重试");
            Log.e(TAG, "json异常");
            return;
        }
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


    /**
     * 成功返回
     */
    protected void onSuccess(T t) {
        // The result list is passed on as parsed and may be null when the response carried none.
        miv.getListDataSuc(t.result);
    }

    /**
     * 没有数据
     */
    protected void onNoData(String msg) {
        miv.getListNoData();
    }

    public void onFail(String msg) {
        ToastUtil.show(msg);
        miv.getListDataEor();
    }
}

/*
 * Forwards every emitted string to onSuccess without checking any code, so subclasses must read
 * the status themselves. onFail is never called from this class's own callbacks, and stream errors
 * are only logged.
 */
package com.ralnoren.library.http;

import com.ralnoren.library.utlis.Log;
import com.ralnoren.library.utlis.ToastUtil;

import io.reactivex.observers.DisposableObserver;

import org.json.JSONObject;

public abstract class BaseJsonObserver2<T extends String> extends DisposableObserver<T> {

    /**
     * Uses the same tag text as BaseJsonObserver, so both classes log under one tag.
     */
    private static final String TAG = "BaseJsonObserver";

    @Override
    public void onNext(T json) {
        onSuccess(json);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, e.getMessage());
    }

    protected abstract void onSuccess(T json);

    public void onFail(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Returns "" when the string is not JSON or has no object under result, and optString also
     * gives "" for a missing key.
     */
    protected String getJsonValue(String json, String key) {
        try {
            JSONObject object = new JSONObject(json);
            JSONObject object1 = object.getJSONObject("result");
            return object1.optString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    protected void showSucMsg(String json) {
        try {
            JSONObject object = new JSONObject(json);
            ToastUtil.show(object.optString("msg"));
        } catch (Exception e) {
            onError(e);
        }
    }
}

/*
 * Observer for raw JSON string responses. It checks the top-level code, hands the unchanged string
 * to onSuccess for 200 or 201, and otherwise passes the msg field to onFail. Subclasses also get
 * helpers that read one key from the result object or toast a response's msg.
 */
package com.ralnoren.library.http;

import com.ralnoren.library.event.HttpCode;
import com.ralnoren.library.utlis.Log;
import com.ralnoren.library.utlis.ToastUtil;

import io.reactivex.observers.DisposableObserver;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseJsonObserver<T extends String> extends DisposableObserver<T> {

    private static final String TAG = "BaseJsonObserver";

    @Override
    public void onNext(T json) {
        // A body that is not JSON is logged by onError and then reported to onFail. Any exception
        // thrown by onSuccess or onFail is only logged.
        try {
            JSONObject object = new JSONObject(json);
            // optString gives "" for a missing code, so such a body goes to onFail, with "" as msg
            // if that is missing too.
            if (object.optString("code").equals(HttpCode.SUCCESS)) {
                onSuccess(json);
            } else if (object.optString("code").equals(HttpCode.MODIFY_SUC)) {
                onSuccess(json);
            } else {
                onFail(object.optString("msg"));
            }
        } catch (JSONException e) {
            onError(e);
            onFail(e.getMessage());
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged here, so a stream error reaching this method shows no toast.
        Log.e(TAG, e.getMessage());
    }

    protected abstract void onSuccess(T json);

    public void onFail(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Returns "" if the text is not JSON or result is absent or not an object; a missing key also
     * yields "".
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

package com.ralnoren.library.http;

import com.ralnoren.library.utlis.Log;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer for timers and other streams that are not server answers: the caller supplies onNext,
 * completion and errors are only logged.
 */
public abstract class BaseHandleObserver<T> extends DisposableObserver<T> {

    private static final String TAG = "BaseHandleObserver";

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, e.getMessage());
    }
}

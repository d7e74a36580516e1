/*
 * Runs a countdown that ticks once a second on a TextView and locks the view while it runs. Both
 * countdown methods share mCompositeDisposable, so starting one cancels any countdown already
 * running, and release() stops it. The view is made unclickable on subscribe. It becomes clickable
 * again with the text "获取验证码" once the count drops below zero.
 */
package com.bralatro.platform.utils;

import android.graphics.Color;
import android.widget.TextView;

import com.ralnoren.library.http.BaseHandleObserver;
import com.ralnoren.library.utlis.ObservableMainTransformer;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 倒计时
 */
public class RangeView {
    /**
     * Holds at most one countdown, because each start clears it first.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void showRungeView(final TextView showTv, long maxRange) {
        mCompositeDisposable.clear();

        // interval emits 0, 1, 2… with the first tick immediately, and map turns tick n into
        // maxRange - n. Example: maxRange 60 shows 60s down to 0s, then the tick at 61 seconds
        // yields -1 and resets the view.
        Disposable disposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .compose(new ObservableMainTransformer<>())
                .map(new Function<Long, String>() {
                    @Override
                    public String apply(Long value) throws Exception {
                        return String.valueOf(maxRange - value);
                    }
                })
                .doOnSubscribe(disposable1 -> showTv.setClickable(false))
                .subscribeWith(new BaseHandleObserver<String>() {
                    @Override
                    public void onNext(String v) {
                        // The text is parsed back to an int, so maxRange above Integer.MAX_VALUE
                        // would throw here.
                        if (Integer.valueOf(v) >= 0) {
                            showTv.setText(v + "s");
                            showTv.setTextColor(Color.parseColor("#999999"));
                        } else {
                            showTv.setClickable(true);
                            showTv.setText("获取验证码");
                            // Disposes the interval so ticks stop after the reset.
                            mCompositeDisposable.clear();
                            showTv.setTextColor(Color.parseColor("#F82050"));
                        }
                    }
                });
        mCompositeDisposable.add(disposable);

    }

    /**
     * Same countdown, but the text reads "Ns后重发" and the text color is left unchanged.
     */
    public void showLogoutRungeView(final TextView showTv, long maxRange) {
        mCompositeDisposable.clear();

        Disposable disposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .compose(new ObservableMainTransformer<>())
                .map(new Function<Long, String>() {
                    @Override
                    public String apply(Long value) throws Exception {
                        return String.valueOf(maxRange - value);
                    }
                })
                .doOnSubscribe(disposable1 -> showTv.setClickable(false))
                .subscribeWith(new BaseHandleObserver<String>() {
                    @Override
                    public void onNext(String v) {
                        if (Integer.valueOf(v) >= 0) {
                            showTv.setText(v + "s后重发");
                        } else {
                            showTv.setClickable(true);

                            showTv.setText("获取验证码");
                            mCompositeDisposable.clear();
                        }
                    }
                });
        mCompositeDisposable.add(disposable);

    }

    /**
     * Stops any running countdown. The container stays usable for later countdowns.
     */
    public void release() {
        mCompositeDisposable.clear();
    }
}

package com.ralnoren.library.presenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Holds the view and the presenter's subscriptions. BaseActivity and BaseFragment call release()
 * when they are destroyed, which disposes every running request so no callback reaches a dead view.
 */
public class BasePresenter<V> implements IBasePresenter {

    protected V mIView;
    private CompositeDisposable mCompositeDisposable;

    public BasePresenter() {
    }

    public BasePresenter(V iView) {
        this.mIView = iView;
    }

    protected <T> void addSubscription(Observable<T> observable, DisposableObserver<T> observer) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(observable.subscribeWith(observer));
    }

    @Override
    public void release() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        mIView = null;
    }
}

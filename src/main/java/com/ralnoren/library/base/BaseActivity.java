/*
 * Abstract activity base that sets the subclass layout, binds ButterKnife views and collects
 * RxJava subscriptions in one CompositeDisposable. onCreate sets the content view, registers with
 * AppManager and runs initView. onDestroy clears subscriptions, unbinds views, releases any
 * presenter a subclass assigned and calls AppManager.finishActivity.
 */
package com.ralnoren.library.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnoren.library.R;
import com.ralnoren.library.presenter.BasePresenter;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.Log;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public abstract class BaseActivity extends AppCompatActivity {
    private LinearLayout mPbLl;
    public Context mContext;
    protected CompositeDisposable mCompositeDisposable;
    protected Unbinder mUnbinder;
    protected BasePresenter presenter;
    protected abstract int getContentId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because ButterKnife.bind and findViewById search
        // the inflated view tree.
        setContentView(getContentId());
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        initView();
    }

    protected void initView() {
        mUnbinder = ButterKnife.bind(this);
        // Stays null when the layout has no loading_ll view, and setPbVisible then only logs.
        mPbLl = findViewById(R.id.loading_ll);
    }

    public void setPbVisible(boolean isVisible) {
        if (mPbLl != null) {
            mPbLl.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        } else {
            Log.e("Progress", "xml not find R.id.progress_fl ");
        }
    }

    @Override
    protected void onDestroy() {
        if (mCompositeDisposable != null) {
            // clear disposes every added subscription but leaves the composite usable for later
            // add calls.
            mCompositeDisposable.clear();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
        if (presenter != null) presenter.release();
        AppManager.getAppManager().finishActivity(this);
    }

    public <T> void addSubscription(Observable<T> observable, final DisposableObserver<T> subscriber) {
        // subscribeWith returns the observer itself, which is a Disposable, so it can be tracked
        // and disposed on destroy.
        addSubscription(observable.subscribeWith(subscriber));
    }

    protected <T> void addSubscription(Disposable subscription) {
        // Created lazily on the first subscription, which is why onDestroy checks it for null.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }
}

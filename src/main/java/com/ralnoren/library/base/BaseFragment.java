/*
 * Abstract fragment base that inflates the subclass layout, binds ButterKnife views, prepares a
 * spinner HUD, sizes an optional status-bar spacer and collects RxJava subscriptions. onCreateView
 * runs processLogic and then marks the view prepared. onLazyLoad fires only when the view is
 * prepared and the user-visible hint is true, whichever of the two comes last. Subscriptions and
 * the presenter are released in onDestroyView, which ties them to the view. ButterKnife and
 * EventBus are released in onDestroy.
 */
package com.ralnoren.library.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.tool.device.SDKUtil;

import com.ralnoren.library.R;
import com.ralnoren.library.kprogresshud.KProgressHUD;
import com.ralnoren.library.presenter.BasePresenter;
import com.ralnoren.library.utlis.ScreenUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment {

    public Context mContext;
    protected CompositeDisposable mCompositeDisposable;
    protected View mRootView;
    protected final String TAG = this.getClass().getSimpleName();
    protected FragmentActivity mActivity;
    protected Unbinder mUnbinder;
    /**
     * Mirrors the last setUserVisibleHint value, and stays false until that method is called with
     * true.
     */
    protected boolean mIsVisible;
    /**
     * True from the end of processLogic in onCreateView until onDestroyView.
     */
    private boolean mIsPrepared;
    public T presenter;
    public KProgressHUD progress;

    /**
     * ** 加载布局 **
     */
    protected abstract int getContentViewId();

    /**
     * ** 业务逻辑 **
     */
    protected abstract void processLogic();

    protected void getArgument(Bundle bundle) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        mActivity = this.getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Subclasses read their arguments in getArgument, and the hook is skipped when none were
        // supplied.
        if (null != bundle)
            getArgument(bundle);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            mIsVisible = true;
            lazyLoad();
        } else {
            mIsVisible = false;
        }
    }

    private void lazyLoad() {
        // Example: the hint turns true before onCreateView, so this returns early, and the
        // lazyLoad call at the end of onCreateView then runs onLazyLoad. Each later true hint
        // while the view is prepared runs it again.
        if (!mIsVisible || !mIsPrepared) {
            return;
        }
        onLazyLoad();
    }

    protected void onLazyLoad() {

    }

    /**
     * ** 创建布局视图 **
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {


        mRootView = inflater.inflate(getContentViewId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        progress = KProgressHUD.create(mContext)
                .setSize(65, 65)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        // processLogic runs after binding but before mIsPrepared is set, so it can use bound views
        // and the HUD, and no lazy load can start inside it.
        processLogic();
        mIsPrepared = true;
        // Subclasses return false from isSetStatusBar to leave a view_status_bar view untouched.
        if (isSetStatusBar()) {
            if (mRootView.findViewById(R.id.view_status_bar) != null) {
                View statusBarView = mRootView.findViewById(R.id.view_status_bar);
                // The spacer gets full width and a height equal to the status bar height from
                // ScreenUtil.
                LinearLayout.LayoutParams statusBarParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        ScreenUtil.captureStausBarHeight(mActivity));
                statusBarView.setLayoutParams(statusBarParams);
                // Below API 23 the spacer gets a fixed gray background.
                if (!SDKUtil.haveMarshmallow23()) {
                    statusBarView.setBackgroundColor(Color.parseColor("#757575"));
                }
            }

        }
        lazyLoad();
        return mRootView;
    }

    protected boolean isSetStatusBar() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Unregisters subclasses that subscribed to EventBus, and the check skips those that never
        // did.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public <T> void addSubscription(Observable<T> observable, final DisposableObserver<T> subscriber) {
        addSubscription(observable.subscribeWith(subscriber));
    }

    protected <T> void addSubscription(Disposable subscription) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    @Override
    public void onDestroyView() {
        // Subscriptions are cleared together with the view, so those added for one view are
        // disposed when it goes.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }

        if (presenter != null) presenter.release();
        // Reset so that a visible hint arriving while no view exists does not trigger onLazyLoad
        // until onCreateView runs again.
        mIsPrepared = false;
        super.onDestroyView();

    }
}

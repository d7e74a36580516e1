package com.ralnoren.library.base;

import com.ralnoren.library.presenter.BasePresenter;

/**
 * Fragment with a presenter of type T in BaseFragment.presenter, released in onDestroyView.
 * processLogic is empty here so subclasses may call super.processLogic().
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment<T> {

    @Override
    protected void processLogic() {
    }
}

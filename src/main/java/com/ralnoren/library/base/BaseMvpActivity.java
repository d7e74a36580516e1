package com.ralnoren.library.base;

import com.ralnoren.library.presenter.BasePresenter;

/**
 * Activity whose presenter is of type T. The presenter itself is BaseActivity.presenter, which
 * BaseActivity releases on destroy.
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity {
}

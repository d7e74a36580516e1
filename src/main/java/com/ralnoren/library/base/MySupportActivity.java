/*
 * Abstract subclass of BaseActivity that declares its own protected Unbinder field.
 */
package com.ralnoren.library.base;

import butterknife.Unbinder;

public abstract class MySupportActivity extends BaseActivity {
    protected Unbinder mUnbinder;
}

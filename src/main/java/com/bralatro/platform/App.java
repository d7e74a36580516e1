package com.bralatro.platform;

import android.app.Application;

import com.bralatro.platform.gd.DaoMaster;
import com.bralatro.platform.gd.DaoSession;
import com.ralnoren.library.utlis.ToastUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import update.UpdateAppUtils;

/**
 * The application: keeps itself in sApp for code without a Context (PreferenceUtil and the login
 * screens), registers the WeChat API used for login, sharing and pay, and opens the search
 * history database.
 */
public class App extends Application {
    /** The same id WXEntryActivity registers. */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    public static App sApp;
    public static IWXAPI mWxApi;

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        ToastUtil.init(this);
        UpdateAppUtils.init(this);
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        mWxApi.registerApp(WX_APP_ID);
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "search.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}

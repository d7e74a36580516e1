package com.bralatro.platform;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bralatro.platform.activity.login.LoginAct;
import com.bralatro.platform.bean.LogInBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/**
 * One stand-in server per test JVM (HYRetrofit keeps the first base URL it sees), reseeded before
 * each test; RxJava runs on the calling thread so a job finishes before the main looper idles.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ShopServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = ShopServer.start(0);
        }
        server.reset();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        PreferenceUtil.put("baseUrl", server.baseUrl());
        PreferenceUtil.put("agreement", true);
    }

    /** Runs what a last tap posted, e.g. ButterKnife re-enabling its shared click debouncer. */
    @After
    public void settle() {
        idle();
    }

    /** Signs in through the server and stores the user as LoginAct does. */
    protected LogInBean.ResultBean login(String mobile, String password) {
        LogInBean bean = HttpManger.getApiCommon().getLoginhtml(mobile, password).blockingFirst();
        LoginAct.setUserInfo(bean.getResult());
        return bean.getResult();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

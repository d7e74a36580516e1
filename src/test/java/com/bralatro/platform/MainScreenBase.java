package com.bralatro.platform;

import static org.robolectric.Shadows.shadowOf;

import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.activity.login.StartAct;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts MainActivity as StartAct routes a signed-in user. Timers (the home page's broadcast bar)
 * run on a test clock, so they fire on the main thread only when a test moves the clock.
 */
public abstract class MainScreenBase extends AppTestBase {
    protected final TestScheduler clock = new TestScheduler();
    private ActivityController<MainActivity> controller;
    protected MainActivity main;

    @Before
    public void timers() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void close() {
        destroy();
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    private void destroy() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    protected MainActivity startMain(String mobile) {
        destroy();
        login(mobile, "123456");
        StartAct start = Robolectric.buildActivity(StartAct.class).setup().get();
        controller = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        idle();
        return main = controller.get();
    }
}

package com.bralatro.platform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatro.platform.activity.login.LoginAct;
import com.bralatro.platform.bean.LogInBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
        // timers tick on the main looper, as their observers would, and end with the test's looper
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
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

    // ---- screen helpers all tests share: one per purpose

    /** The view tree of an Activity or Dialog, or the view itself. */
    static View root(Object o) {
        return o instanceof Activity ? ((Activity) o).getWindow().getDecorView()
                : o instanceof Dialog ? ((Dialog) o).getWindow().getDecorView() : (View) o;
    }

    /** Starts the screen with an Intent holding the string extras (name, value, ...), as its caller would. */
    static <T extends Activity> T open(Class<T> c, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k + 1 < extras.length; k += 2) {
            i.putExtra(extras[k], extras[k + 1]);
        }
        return follow(i);
    }

    /** Starts the screen with the caller's Intent (null: none). */
    static <T extends Activity> T open(Class<T> c, Intent i) {
        return follow(i == null ? new Intent(RuntimeEnvironment.getApplication(), c) : i.setClass(RuntimeEnvironment.getApplication(), c));
    }

    /** Starts the activity an Intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Intent i) {
        try {
            T a = Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that `from` started last. */
    static <T extends Activity> T follow(Activity from) {
        return follow(shadowOf(from).getNextStartedActivity());
    }

    /** The screen the activity started, checked to be of the class. */
    static Intent started(Activity a, Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The short class name of the screen an Intent starts. */
    static String target(Intent intent) {
        return intent == null ? null : intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    /** The first visible view (in tree order) that passes the test. */
    @SuppressWarnings("unchecked")
    static <V extends View> V find(View v, Predicate<View> test) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (test.test(v)) {
            return (V) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            V r = find(((ViewGroup) v).getChildAt(i), test);
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /** The visible TextView showing exactly the text, or null. */
    static TextView find(Object o, String text) {
        return find(root(o), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** Taps the text as a finger would: at the word's centre, through the window's own touch handling. */
    static void tap(Object o, String text) {
        tap(o, text, 0);
    }

    /** Taps the n-th (from 0, in tree order) shown word that reads the text, where a title shows a button's word too. */
    static void tap(Object o, String text, int n) {
        java.util.List<View> words = new java.util.ArrayList<>();
        find(root(o), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()) && !words.add(v));
        if (words.size() <= n) {
            throw new AssertionError("no \"" + text + "\" #" + n);
        }
        click(words.get(n));
    }

    /** Taps the view as a finger does: a person first scrolls to it, then touches its centre; what takes the touch there must be at least 16dp each side and show a word or a picture. */
    static void click(View v) {
        touch(reachable(v), false);
    }

    /** Taps a tab's title and lets its page slide in. */
    static void tab(Object screen, String title) {
        tap(screen, title);
        slide(screen);
    }

    /** Lets a page slide (a tapped tab's smooth scroll) run to its end: time passes and frames are drawn, as on the screen. */
    static void slide(Object screen) {
        for (int k = 0; k < 3; k++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
            View r = root(screen);
            r.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(r.getWidth(), r.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        }
        idle();
    }

    /** Presses the text long, as a finger would: down on the word's centre, held, then up. */
    static void longPress(Object o, String text) {
        idle();
        touch(reachable(find(o, text)), true);
    }

    /** Puts a finger down on the view's centre and lifts it (after the long-press time, if asked): the window hands the touch on as a phone's would. */
    private static void touch(View c, boolean hold) {
        View root = c.getRootView();
        int[] at = new int[2];
        c.getLocationInWindow(at);
        float x = at[0] + c.getWidth() / 2f, y = at[1] + c.getHeight() / 2f;
        Rect seen = new Rect();
        if (!c.getGlobalVisibleRect(seen) || !seen.contains((int) x, (int) y) || x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError("the centre of " + describe(c) + " (" + x + ", " + y + ") is outside the window or hidden");
        }
        long t = android.os.SystemClock.uptimeMillis();
        boolean taken = root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        View taker = taker(root);
        if (!taken || !taker.isClickable() && !taker.isLongClickable()) {
            throw new AssertionError("nothing takes a tap on " + describe(c) + " at (" + x + ", " + y + ")");
        }
        Rect r = new Rect();
        float finger = 16 * c.getResources().getDisplayMetrics().density;
        if (!taker.getGlobalVisibleRect(r) || r.width() < finger || r.height() < finger) {
            throw new AssertionError(describe(taker) + " is off screen or smaller than a finger: " + r);
        }
        if (!shows(taker)) {
            throw new AssertionError(describe(taker) + " shows no word and no picture");
        }
        if (hold) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The view that took the last touch down: each group's first touch target, followed down. */
    private static View taker(View v) {
        try {
            java.lang.reflect.Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            for (Object t; v instanceof ViewGroup && (t = first.get(v)) != null; ) {
                java.lang.reflect.Field child = t.getClass().getDeclaredField("child");
                child.setAccessible(true);
                v = (View) child.get(t);
            }
            return v;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The view, scrolled into sight with the window laid out at its real size; fails where it is not shown. */
    static View reachable(View v) {
        if (v == null || !v.isShown()) {
            throw new AssertionError(describe(v) + " is not shown");
        }
        java.util.ArrayList<int[]> path = new java.util.ArrayList<>();
        View root = v.getRootView();
        for (View c = v; c != root; c = (View) c.getParent()) {
            ViewGroup p = (ViewGroup) c.getParent();
            path.add(0, p instanceof RecyclerView ? new int[] {1, ((RecyclerView) p).getChildAdapterPosition(c)} : new int[] {0, p.indexOfChild(c)});
        }
        idle();
        layOut(root);
        View c = root;
        for (int[] step : path) {
            if (step[0] == 1) {
                RecyclerView rv = (RecyclerView) c;
                rv.scrollToPosition(step[1]);
                layOut(root);
                RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(step[1]);
                for (int k = 0; h == null && k < 3; k++) { // a picture that just loaded may have changed the list: lay it out again
                    idle();
                    rv.scrollToPosition(step[1]);
                    layOut(root);
                    h = rv.findViewHolderForAdapterPosition(step[1]);
                }
                if (h == null) {
                    throw new AssertionError("row " + step[1] + " of " + describe(rv) + " is not shown");
                }
                c = h.itemView;
            } else {
                c = ((ViewGroup) c).getChildAt(step[1]);
            }
        }
        int room = 0; // scrolled clear of its list's edges, where floating buttons sit
        for (View p = c; room == 0 && p.getParent() instanceof View; ) {
            p = (View) p.getParent();
            if (p.canScrollVertically(1) || p.canScrollVertically(-1)) {
                room = Math.max(1, Math.min(root.getHeight() / 4, (p.getHeight() - c.getHeight()) / 2));
            }
        }
        c.requestRectangleOnScreen(new Rect(0, -room, c.getWidth(), c.getHeight() + room), true);
        layOut(root);
        if (!c.isShown()) {
            throw new AssertionError(describe(c) + " is not shown");
        }
        return c;
    }

    /** Lays the window out at its own size, undoing a list's tall test measure. */
    private static void layOut(View root) {
        for (View x : all(root)) {
            x.forceLayout();
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }

    private static java.util.List<View> all(View v) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(all(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** A word or a picture (a picture view's image, or its placeholder while that loads) that the view or a child shows. */
    private static boolean shows(View v) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) {
            return false;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0
                || v instanceof ImageView && (((ImageView) v).getDrawable() != null || v.getBackground() != null) || v instanceof CompoundButton) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static String describe(View v) {
        return v == null ? "no view" : v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
    }

    /** Clicks the view with the id (the first visible one, if any is). */
    static void click(Object o, int id) {
        View v = find(root(o), x -> x.getId() == id);
        click(v != null ? v : root(o).findViewById(id));
    }

    static void type(Object o, int id, String text) {
        ((TextView) root(o).findViewById(id)).setText(text);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String clip() {
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Presses 确定 on the latest dialog. */
    static void confirmDialog() {
        tap(ShadowDialog.getLatestDialog(), "确定");
    }

    /** Hands a w×h picture back to the picker the screen started last, as the system picker would. */
    static File pickPicture(Activity a, int w, int h) throws Exception {
        File f = File.createTempFile("pick", ".png");
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", f);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        idle();
        return f;
    }

    /** The first fragment of the class in the manager or its children. */
    static <T extends Fragment> T frag(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                T inner = frag(f.getChildFragmentManager(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** The visible texts of the screen (or dialog, or view) joined by '|', in tree order. */
    static String shown(Object o) {
        StringBuilder sb = new StringBuilder();
        find(root(o), v -> {
            if (v instanceof TextView && ((TextView) v).length() > 0) {
                sb.append(sb.length() > 0 ? "|" : "").append(((TextView) v).getText());
            }
            return false;
        });
        return sb.toString();
    }
}

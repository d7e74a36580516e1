package com.bralatro.platform;


import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.utils.PreferenceUtil;

import io.reactivex.android.plugins.RxAndroidPlugins;
import me.shaohui.bottomdialog.BaseBottomDialog;

import org.junit.Before;

/**
 * Starts a screen with the Intent its caller builds and reads what it shows. The generated layouts
 * leave lists no height, so each list is laid out tall enough to bind all its rows.
 */
public abstract class ScreenTestBase extends AppTestBase {

    /** Answers reach the screen through the main looper, as on a device. */
    @Before
    public void mainLooperAnswers() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> s);
        MainActivity.isStoreer = false;
    }

    protected void user1() {
        login("13800000001", "123456");
    }

    /** The store owner (user 2, shop 1), in the owner's mode MainActivity sets. */
    protected void owner() {
        login("13800000002", "123456");
        MainActivity.isStoreer = PreferenceUtil.getBoolean("isidmvh", false);
    }

    protected static boolean shelved(int goodsId) {
        return !server.store.rows("shop_goods", r -> r.get("shop_id").getAsInt() == 1 && r.get("goods_id").getAsInt() == goodsId).isEmpty();
    }

    /** The share sheet once the row's picture load (a worker thread) has finished. */
    protected static View sheet(FragmentActivity a) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            idle();
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof BaseBottomDialog && f.getView() != null) {
                    return f.getView();
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no share sheet");
    }

    protected static String shown(Activity a) {
        return shown(root(a));
    }

    /** The visible texts, " | "-separated, after the lists are laid out and their next pages loaded. */
    protected static String shown(View v) {
        collect(v, new StringBuilder());
        idle();
        return here(v);
    }

    private static String here(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof RecyclerView && ((RecyclerView) v).getLayoutManager() != null) {
            boolean across = !((RecyclerView) v).getLayoutManager().canScrollVertically();
            v.measure(across ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    across ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append(" | ");
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** Taps the text once the lists are laid out. */
    protected static void tap(View root, String text) {
        shown(root);
        AppTestBase.tap(root, text);
    }

    /** The tappable view with the id (0: the row itself) in the list row, deepest first, that shows the text. */
    protected static View inRow(View root, String text, int id) {
        shown(root);
        return rowOf(root, t -> t.contains(text), id);
    }

    /** Taps the word in the list row, deepest first, that shows the text and the word. */
    protected static void tapInRow(View root, String text, String word) {
        shown(root);
        AppTestBase.tap(rowOf(root, t -> t.contains(text) && t.contains(word + " | "), -1), word);
    }

    private static View rowOf(View v, java.util.function.Predicate<String> shows, int id) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            View r = rowOf(c, shows, id);
            if (r == null && v instanceof RecyclerView && shows.test(here(c))) {
                r = id <= 0 ? c : c.findViewById(id);
                r = r != null && (id < 0 || r.hasOnClickListeners()) ? r : null;
            }
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /** The first view (lists laid out) with the id that has a click listener. */
    protected static View tappable(View root, int id) {
        shown(root);
        return listening(root, id);
    }

    private static View listening(View v, int id) {
        if (v.getId() == id && v.hasOnClickListeners()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = listening(((ViewGroup) v).getChildAt(i), id);
            if (r != null) {
                return r;
            }
        }
        return null;
    }
}

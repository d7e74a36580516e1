package com.bralatro.platform;

import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts a screen with the Intent its caller builds and reads what it shows, lists laid out in full. */
public abstract class ScreenTestBase extends AppTestBase {

    /** Answers reach the screen through the main looper, as on a device, so a list laid out here loads its next page after idle(). */
    @Before
    public void mainLooperAnswers() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> s);
        MainActivity.isStoreer = false;
    }

    /** Signs in the store owner (user 2, shop 1); MainActivity then takes the owner's mode. */
    protected void owner() {
        login("13800000002", "123456");
        MainActivity.isStoreer = PreferenceUtil.getBoolean("isidmvh", false);
    }

    protected static boolean shelved(int goodsId) {
        return !server.store.rows("shop_goods", r -> r.get("shop_id").getAsInt() == 1 && r.get("goods_id").getAsInt() == goodsId).isEmpty();
    }

    protected static void click(View v) {
        v.performClick();
        idle();
    }

    protected static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The share sheet's view once the row's picture load (a worker thread) has finished and the sheet shows. */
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

    protected static <T extends Activity> T open(Class<T> c, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k + 1 < extras.length; k += 2) {
            i.putExtra(extras[k], extras[k + 1]);
        }
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle();
        return a;
    }

    /** The visible texts under the view, " | "-separated; each list is laid out tall enough to bind all its rows. */
    protected static String shown(View v) {
        collect(v, new StringBuilder());
        idle();
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    protected static String shown(Activity a) {
        return shown(a.getWindow().getDecorView());
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof RecyclerView && ((RecyclerView) v).getLayoutManager() != null) {
            boolean horizontal = !((RecyclerView) v).getLayoutManager().canScrollVertically();
            v.measure(horizontal ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    horizontal ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Taps the nearest clickable view around the text (a tab, a button, a list row). */
    protected static void tap(View root, String text) {
        shown(root);
        View v = withText(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** The tappable view with the id (0: the row itself) in the list row (deepest first) that shows the text. */
    protected static View inRow(View root, String text, int id) {
        shown(root);
        return rowOf(root, text, id);
    }

    private static View rowOf(View v, String text, int id) {
        if (!(v instanceof ViewGroup)) {
            return null;
        }
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            View r = rowOf(c, text, id);
            if (r == null && v instanceof RecyclerView && shown(c).contains(text)) {
                r = id == 0 ? c : c.findViewById(id);
                r = r != null && r.hasOnClickListeners() ? r : null;
            }
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /** The first view under root with the id that has a click listener. */
    protected static View tappable(View v, int id) {
        if (v.getId() == id && v.hasOnClickListeners()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = tappable(((ViewGroup) v).getChildAt(i), id);
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /** The first visible TextView under root showing exactly the text. */
    protected static TextView withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView r = withText(((ViewGroup) v).getChildAt(i), text);
            if (r != null) {
                return r;
            }
        }
        return null;
    }
}

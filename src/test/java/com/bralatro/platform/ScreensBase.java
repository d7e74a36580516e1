package com.bralatro.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatro.platform.activity.MainActivity;



import org.robolectric.Robolectric;

/** Opens screens as their callers do and reads what they show, lists laid out in full. */
public abstract class ScreensBase extends AppTestBase {

    /** MainActivity, signed in with the phone, on the bottom tab; what the start asked for is dropped. */
    protected MainActivity mainTab(String mobile, int tab) {
        login(mobile, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.bottomBar.getChildAt(tab));
        while (shadowOf(main).getNextStartedActivity() != null) {
            idle();
        }
        return main;
    }

    /** Taps each view (id, then the screen it must start, ...). */
    protected static void targets(Activity a, Object... idAndScreen) {
        for (int i = 0; i + 1 < idAndScreen.length; i += 2) {
            click(a, (Integer) idAndScreen[i]);
            org.junit.Assert.assertEquals(idAndScreen[i + 1], nextName(a));
        }
    }

    protected static String nextName(Activity from) {
        return target(shadowOf(from).getNextStartedActivity());
    }

    /** The visible texts, '|'-separated; each list is laid out tall enough for all its rows. */
    protected static String shown(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof RecyclerView && ((RecyclerView) v).getLayoutManager() != null) {
            boolean across = !((RecyclerView) v).getLayoutManager().canScrollVertically();
            v.measure(View.MeasureSpec.makeMeasureSpec(across ? 20000 : 1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(across ? 2000 : 40000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        StringBuilder sb = new StringBuilder(v instanceof TextView && ((TextView) v).length() > 0 ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(shown(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    protected static String shown(Activity a) {
        return shown(a.getWindow().getDecorView());
    }

    /** The view with the id (0: the row itself) in the first list row showing the text. */
    protected static View inRow(Activity a, String text, int id) {
        View root = a.getWindow().getDecorView();
        shown(root);
        View row = find(root, v -> v.getParent() instanceof RecyclerView && shown(v).contains(text));
        return id == 0 ? row : row.findViewById(id);
    }

    protected static TextView withText(Activity a, String text) {
        shown(a);
        return find(a, text);
    }

    /** Taps the picture grid's add cell and hands a w×h picture back as the system picker would. */
    protected static void addPicture(Activity a, int w, int h) throws Exception {
        tap(a, "添加图片");
        pickPicture(a, w, h);
    }

    /** The rows of the server's table whose fields have the values (field, value, field, value...). */
    protected static int count(String table, String... fieldValues) {
        return server.store.rows(table, r -> {
            for (int i = 0; i + 1 < fieldValues.length; i += 2) {
                if (!r.has(fieldValues[i]) || !r.get(fieldValues[i]).getAsString().equals(fieldValues[i + 1])) {
                    return false;
                }
            }
            return true;
        }).size();
    }

}

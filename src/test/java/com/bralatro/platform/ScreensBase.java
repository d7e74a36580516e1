package com.bralatro.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatro.platform.activity.MainActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens screens the way their callers do and reads what they show, lists laid out in full. */
public abstract class ScreensBase extends AppTestBase {

    /** MainActivity (logged in as the phone) with the bottom tab selected. */
    protected MainActivity mainTab(String mobile, int tab) {
        login(mobile, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomBar.setCurrentItem(tab);
        idle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start asked for (e.g. permissions)
        }
        return main;
    }

    protected static <T extends Activity> T open(Intent i) {
        @SuppressWarnings("unchecked")
        T a = (T) Robolectric.buildActivity(classOf(i), i).setup().get();
        idle();
        return a;
    }

    /** The next activity the screen started, opened with its Intent. */
    protected static <T extends Activity> T next(Activity from) {
        return open(shadowOf(from).getNextStartedActivity());
    }

    protected static Intent intent(Class<?> c, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k + 1 < extras.length; k += 2) {
            i.putExtra(extras[k], extras[k + 1]);
        }
        return i;
    }

    private static Class<? extends Activity> classOf(Intent i) {
        try {
            return Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static String nextName(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** The visible texts under the view, "|"-separated; lists are laid out tall enough for all rows. */
    protected static String shown(View v) {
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
            boolean across = !((RecyclerView) v).getLayoutManager().canScrollVertically();
            v.measure(View.MeasureSpec.makeMeasureSpec(across ? 20000 : 1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(across ? 2000 : 40000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('|');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** The view with the id (0: the row itself) in the list row that shows the text. */
    protected static View inRow(View root, String text, int id) {
        shown(root);
        return rowOf(root, text, id);
    }

    protected static View inRow(Activity a, String text, int id) {
        return inRow(a.getWindow().getDecorView(), text, id);
    }

    private static View rowOf(View v, String text, int id) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            View r = rowOf(c, text, id);
            if (r == null && v instanceof RecyclerView && shown(c).contains(text)) {
                r = id == 0 ? c : c.findViewById(id);
            }
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /** The first visible TextView under the screen showing exactly the text. */
    protected static TextView withText(Activity a, String text) {
        shown(a);
        return withText(a.getWindow().getDecorView(), text);
    }

    private static TextView withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && v.getVisibility() == View.VISIBLE && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView r = withText(((ViewGroup) v).getChildAt(i), text);
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /** Taps the picture grid's add cell and hands a w×h picture back as the system picker would. */
    protected static void pickPicture(Activity a, int w, int h) throws Exception {
        RecyclerView grid = a.findViewById(R.id.rv);
        shown(grid);
        click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_img));
        File f = File.createTempFile("pick", ".png");
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", f);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        idle();
    }

    protected static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    protected static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    protected static void click(View v) {
        v.performClick();
        idle();
    }

    protected static void click(Activity a, int id) {
        click(view(a.getWindow().getDecorView(), id));
    }

    /** The first view of the class under the view. */
    protected static <V extends View> V view(View v, Class<V> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            V r = view(((ViewGroup) v).getChildAt(i), type);
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /** The first view with the id whose ancestors are all visible. */
    protected static <V extends View> V view(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            @SuppressWarnings("unchecked")
            V found = (V) v;
            return found;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            V r = view(((ViewGroup) v).getChildAt(i), id);
            if (r != null) {
                return r;
            }
        }
        return null;
    }
}

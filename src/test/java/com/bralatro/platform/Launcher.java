/*
 * Runs the app from its first screen under Robolectric with native graphics and follows each
 * activity start in turn. A ShopServer on a free port is started, and its address is stored as
 * baseUrl before StartAct is built, so the app's calls reach it. After each screen settles, show
 * prints its visible texts and writes a PNG of the window and of any dialog still showing. The
 * intent that screen started is then built into the next screen.
 */
package com.bralatro.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralatro.platform.activity.login.StartAct;
import com.bralatro.platform.utils.PreferenceUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/**
 * The program's start in its host (run by `mvn -B -q test -Pstart`): the stand-in server, the
 * baseUrl setting, then StartAct and every screen that starts next, each printed and saved as a
 * screenshot under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Port 0 picks a free port, and baseUrl must be stored before StartAct is set up because
        // the screen may call the server while it starts.
        ShopServer server = ShopServer.start(0);
        PreferenceUtil.put("baseUrl", server.baseUrl());
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity activity = Robolectric.buildActivity(StartAct.class).setup().get();
        // At most ten screens are followed, so screens that keep starting each other cannot loop
        // forever.
        for (int i = 0; activity != null && i < 10; i++) {
            // Idling the main looper lets posted work, such as delayed navigation or server
            // answers, run before the screen is captured.
            shadowOf(Looper.getMainLooper()).idle();
            show(activity, dir, i);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The walk ends when nothing was started or the intent names no component class to
            // build.
            if (next == null || next.getComponent() == null) {
                break;
            }
            // Clearing the dialog record stops a dialog from the previous screen being printed and
            // saved as if it belonged to the next one.
            ShadowDialog.reset();
            // The class comes from the intent's component name, and the cast is unchecked, which
            // is why the warning is suppressed.
            Class<Activity> screen = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(screen, next).setup().get();
        }
        server.stop();
    }

    private static void show(Activity activity, File dir, int i) throws Exception {
        String name = activity.getClass().getSimpleName();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing is captured, and a dismissed one is ignored.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        if (root != null) {
            collect(root, texts);
        }
        // The screen name is followed by one indented line per text, and the files are named by
        // step and class, for example 0-StartAct.png.
        System.out.println("== screen " + name + (activity.isFinishing() ? " (finished)" : "") + texts);
        save(activity.getWindow().getDecorView(), new File(dir, i + "-" + name + ".png"));
        if (root != null) {
            save(root, new File(dir, i + "-" + name + "-dialog.png"));
        }
    }

    private static void collect(View v, StringBuilder out) {
        // A view that is not visible skips its whole subtree, so texts inside hidden containers
        // are never printed.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append("\n   ").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                collect(((ViewGroup) v).getChildAt(k), out);
            }
        }
    }

    private static void save(View root, File out) throws Exception {
        // A view that has not been laid out has zero size, and createBitmap rejects that, so
        // nothing is saved for it.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing onto a canvas backed by the bitmap renders the whole view tree into it, and PNG
        // is lossless, so the quality value has no effect.
        root.draw(new Canvas(bmp));
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("   screenshot " + out);
    }
}

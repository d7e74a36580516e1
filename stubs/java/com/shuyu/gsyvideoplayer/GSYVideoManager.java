// Stand-in for GSYVideoPlayer: com.shuyu.gsyvideoplayer.GSYVideoManager (shared player state; no decoding).
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Tracks the one current player, its play state, and the full-screen player if any. */
public class GSYVideoManager {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 5;

    private static StandardGSYVideoPlayer current;
    private static int state = STATE_NORMAL;
    private static StandardGSYVideoPlayer fullPlayer;
    private static int orientationBeforeFull;

    /** Makes player the current, playing one (it replaces the previous one). */
    public static void play(StandardGSYVideoPlayer player) {
        current = player;
        state = STATE_PLAYING;
    }

    /** The play state of player: STATE_NORMAL unless it is the current one. */
    public static int getState(StandardGSYVideoPlayer player) {
        return player == current ? state : STATE_NORMAL;
    }

    public static void onPause() {
        if (state == STATE_PLAYING) {
            state = STATE_PAUSE;
        }
    }

    public static void onResume() {
        onResume(true);
    }

    public static void onResume(boolean seek) {
        if (state == STATE_PAUSE) {
            state = STATE_PLAYING;
        }
    }

    public static void releaseAllVideos() {
        current = null;
        state = STATE_NORMAL;
    }

    /** Turns the activity to landscape (and hides the status bar) for player. */
    public static void enterFull(Context context, StandardGSYVideoPlayer player, boolean hideStatusBar) {
        Activity activity = activityOf(context);
        if (activity == null) {
            return;
        }
        if (fullPlayer == null) {
            orientationBeforeFull = activity.getRequestedOrientation();
        }
        fullPlayer = player;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (hideStatusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Leaves full screen if a player is in it; true when it was (the back press is used up). */
    public static boolean backFromWindowFull(Context context) {
        if (fullPlayer == null) {
            return false;
        }
        fullPlayer = null;
        Activity activity = activityOf(context);
        if (activity != null) {
            activity.setRequestedOrientation(orientationBeforeFull);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        return true;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}

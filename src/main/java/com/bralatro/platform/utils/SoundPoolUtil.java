/*
 * Lazily created single holder of a SoundPool that loads one raw sound when built and plays sounds
 * by id.
 */
package com.bralatro.platform.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.SoundPool;

import com.bralatro.platform.R;

public class SoundPoolUtil {
    private static SoundPoolUtil soundPoolUtil;
    private SoundPool soundPool;

    public static SoundPoolUtil getInstance(Context context) {
        if (soundPoolUtil == null) {
            soundPoolUtil = new SoundPoolUtil(context);
        }
        return soundPoolUtil;
    }

    @SuppressLint("NewApi")
    private SoundPoolUtil(Context context) {
        soundPool = new SoundPool.Builder().build();

        // The sound id returned by load is not kept, so callers must supply the id to play.
        soundPool.load(context, R.raw.bubble, 1);
    }

    public void play(int id) {
        // Plays at full volume on both channels, priority 0, no loop, normal rate.
        soundPool.play(id, 1, 1, 0, 0, 1);
    }
}

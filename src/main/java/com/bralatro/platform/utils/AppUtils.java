package com.bralatro.platform.utils;

import android.content.Context;

import java.util.Locale;
import java.util.Random;

/**
 * The home page's rolling notice: a made-up recent event of a masked user, e.g.
 * "139****2046 3秒前 开通了店主", new on every call.
 */
public class AppUtils {
    private static final Random RANDOM = new Random();
    private static final String[] PREFIXES = {"130", "133", "135", "136", "138", "139", "150", "152", "158", "166", "177", "186", "188", "199"};
    private static final String[] ACTIONS = {"开通了店主", "下单了一件商品", "领取了优惠券", "成功拼团", "邀请了新粉丝"};

    public static String getRandomBroadcast(Context context) {
        String phone = PREFIXES[RANDOM.nextInt(PREFIXES.length)] + "****" + String.format(Locale.US, "%04d", RANDOM.nextInt(10000));
        return phone + " " + (1 + RANDOM.nextInt(59)) + "秒前 " + ACTIONS[RANDOM.nextInt(ACTIONS.length)];
    }
}

/*
 * Exercises the home tab of MainActivity under Robolectric: the recommend page and its icon grid,
 * the new-goods and category pages, the update dialog, and the retry view shown when loading the
 * tabs fails. Each test starts the main screen signed in, finds a page by its fragment class,
 * reads its visible text through shown(), and checks started intents with next(). swipeTo moves
 * the page's list with nested-scroll calls until a target view is wholly on screen, so taps can
 * reach views that start off screen. The @Before step stamps the update check as shown now, so
 * only the test that backdates it sees the dialog.
 */
package com.bralatro.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.fragment.MainpSub1Fra;
import com.bralatro.platform.fragment.MainpSub2Fra;
import com.bralatro.platform.fragment.MainpSub3Fra;
import com.bralatro.platform.fragment.main.MainPageFra;
import com.bralatro.platform.utils.PreferenceUtil;


import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab's pages (recommend, icon grid, update check, new goods, category tabs). */
public class HomeTest extends MainScreenBase {

    @Before
    public void updateShownToday() {
        // The time is stored in seconds, the same unit the update test backdates by 24 * 3600.
        PreferenceUtil.putLong("updateShowTime", System.currentTimeMillis() / 1000);
    }

    private MainActivity startMain() {
        return startMain("13800000001");
    }

    private View page(Class<? extends Fragment> type) {
        return frag(main.getSupportFragmentManager(), type).getView();
    }

    private Intent next() {
        // Returns and removes the next activity started from main, or null when none is pending.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Swipes the page's list up or down, as a finger does, until the text is wholly on screen (its header folds away or opens). */
    static void swipeTo(View page, String text) {
        swipeTo(page, find(page, text));
    }

    static void swipeTo(View page, View target) {
        View list = page.findViewById(R.id.rv);
        // At most 60 steps of 40 pixels each, about 2400 pixels, bound the loop if the target
        // never becomes wholly visible.
        for (int k = 0; k < 60 && !wholly(target); k++) {
            int[] at = new int[2], top = new int[2];
            target.getLocationOnScreen(at);
            page.getLocationOnScreen(top);
            list.startNestedScroll(View.SCROLL_AXIS_VERTICAL);
            // A target at or below the page's top is moved up with a pre-scroll of +40; a target
            // above it is pulled down with an unconsumed -40.
            if (at[1] >= top[1]) {
                list.dispatchNestedPreScroll(0, 40, new int[2], null);
            } else {
                list.dispatchNestedScroll(0, 0, 0, -40, null);
            }
            // Each step starts and stops its own nested scroll and then idles, so screen positions
            // are current before the next check.
            list.stopNestedScroll();
            idle();
        }
    }

    private static boolean wholly(View v) {
        Rect r = new Rect();
        // Wholly visible means the visible rect has the view's full height and its bottom is
        // within the root view's height, so a partly clipped view fails.
        return v.getGlobalVisibleRect(r) && r.height() == v.getHeight() && r.bottom <= v.getRootView().getHeight();
    }

    @Test
    public void recommendPage() {
        startMain();
        View rec = page(MainpSub1Fra.class);
        String shown = shown(rec);
        assertTrue(shown, shown.contains("今日疯抢|每天10点上新|多人拼团|好物一起拼"));
        assertTrue(shown, shown.contains("头条|新人专享：首单立减10元|08:00|"));
        // the 08:00 slot lists goods 1, 2, the brand block of 沁颜 and goods 4
        swipeTo(rec, "10:00");
        tap(rec, "10:00");
        tap(rec, "08:00");
        assertTrue(shown(rec).contains("山野小馆 每日坚果混合果仁|"));

        // Advancing by zero runs tasks that are already due; the pattern expects a masked phone
        // number, a seconds-ago time and some text.
        clock.advanceTimeBy(0, TimeUnit.SECONDS);
        assertTrue(shown(rec.findViewById(R.id.lly_scroll_mess)).matches("1\\d\\d\\*{4}\\d{4} \\d+秒前 .+"));
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        // After five more seconds the message is hidden as INVISIBLE, so it keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, rec.findViewById(R.id.lly_scroll_mess).getVisibility());

        swipeTo(rec, "今日疯抢");
        tap(rec, "今日疯抢");
        Intent hot = next();
        assertEquals("TodayHotAct", target(hot));
        assertEquals("0", hot.getStringExtra("type"));
        // the second banner (link_type 2, link_id 1) turns the home pager to 新品
        ViewPager pages = (ViewPager) ((ViewGroup) rec.findViewById(R.id.banner)).getChildAt(0);
        pages.setCurrentItem(1, false); // swiped to the second picture
        swipeTo(rec, pages);
        click(pages.getChildAt(1));
        assertEquals(1, ((ViewPager) page(MainPageFra.class).findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void iconGridOpensEachScreen() {
        startMain();
        View grid = page(MainpSub1Fra.class).findViewById(R.id.rv_main_sub1_navigation);
        // Map.of gives no iteration order, so each tap is checked on its own with the name as the
        // failure message; two labels lead to TodayHotAct.
        Map<String, String> screens = Map.of("今日热卖", "TodayHotAct", "多人拼购", "BuyTogetherAct", "品牌海购", "BrandsHaiGouAct",
                "邀粉专享", "InviteZhuanXiangAct", "话费充值", "TopUpAct", "地方特产", "AreaFoodsAct", "9.9特卖", "Sale99Act",
                "签到有礼", "QiandaoAct", "商学院", "CommerceSchoolAct", "海外淘", "TodayHotAct");
        screens.forEach((name, screen) -> {
            tap(grid, name);
            assertEquals(name, screen, target(next()));
        });
    }

    @Test
    public void updateOfferedAgainOnlyAfterInterval() {
        startMain();
        // The @Before step stamped the check as shown now, so the first start offers no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        long dayAgo = System.currentTimeMillis() / 1000 - 24 * 3600;
        PreferenceUtil.putLong("updateShowTime", dayAgo);
        startMain();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
        // Showing the dialog writes a new time, later than the backdated one.
        assertTrue(PreferenceUtil.getLong("updateShowTime", 0) > dayAgo);
        tap(dialog, "立即更新");
        // the app downloads the server's apk itself
        File apk = new File(Environment.getExternalStorageDirectory(), "demoshop/示例商城1.31.0.apk");
        // The downloaded file must have the same byte length as the stub server's apk.
        assertEquals(new File("stubs/server/files/app.apk").length(), apk.length());
    }

    @Test
    public void newGoodsPage() {
        startMain();
        tap(page(MainPageFra.class), "新品");
        slide(main);
        View fresh = page(MainpSub2Fra.class);
        String shown = shown(fresh);
        // card carousel of the new goods, reviews with pictures, the trial strip, category tabs
        assertTrue(shown, shown.contains("沁颜 补水保湿面膜|¥59.00|"));
        assertTrue(shown, shown.contains("小雨|敷完皮肤水水的，不黏腻。|"));
        assertTrue(shown, shown.contains("价值59.00元|申请试用|价值35.90元|申请试用|全部|食品生鲜|美妆个护|"));
        assertTrue(shown, shown.contains("美妆个护|服饰鞋包|家居日用|山野小馆 蜂蜜黄油扁桃仁 250g|"));

        swipeTo(fresh, "美妆个护");
        tap(fresh, "美妆个护");
        assertTrue(shown(fresh).contains("家居日用|沁颜 氨基酸控油洗发水 500ml|"));
        swipeTo(fresh, "试用中心 >");
        tap(fresh, "试用中心 >");
        assertEquals("ShiYongCenterAct", target(next()));
        // The name also appears elsewhere on the page, so the search is narrowed to the lly_xinpin
        // block before scrolling and tapping.
        swipeTo(fresh, find(fresh.findViewById(R.id.lly_xinpin), "沁颜 补水保湿面膜"));
        tap(fresh.findViewById(R.id.lly_xinpin), "沁颜 补水保湿面膜");
        assertEquals("5", next().getStringExtra("id"));
    }

    @Test
    public void categoryTab() {
        startMain();
        tap(page(MainPageFra.class), "食品");
        slide(main);
        View food = page(MainpSub3Fra.class);
        String shown = shown(food);
        // sub-categories of 食品生鲜 (8 shown, the last as 查看更多), its two best sellers, four brands
        assertTrue(shown, shown.startsWith("坚果炒货|饼干糕点|肉干肉脯|果干蜜饯|新鲜水果|蔬菜菌菇|海鲜水产|查看更多|食品精选|"));
        assertTrue(shown, shown.contains("|果园记 赣南脐橙 新鲜当季|果园现摘 酸甜多汁|"));
        assertTrue(shown, shown.contains("品牌特卖|果园记|山野小馆|栖木家居|沁颜"));

        tap(food, "坚果炒货");
        // Sub-category ids come as string extras, while the more link passes hid as an int, 1 for
        // this category.
        assertEquals("111", next().getStringExtra("id"));
        tap(food, "查看更多");
        Intent more = next();
        assertEquals("GoodsClassificationAct", target(more));
        assertEquals(1, more.getIntExtra("hid", 0));
        tap(food, "沁颜");
        assertEquals("2", next().getStringExtra("brand_id"));
    }

    @Test
    public void retryWhenNavigationFails() {
        // One extra bad row in navs makes loading fail with the server-error toast and the error
        // view.
        server.store.table("navs").add("broken");
        startMain();
        assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
        View home = page(MainPageFra.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.lly_err_view).getVisibility());

        // Removing the last row, the one just added, restores the table before the retry tap.
        server.store.table("navs").remove(server.store.table("navs").size() - 1);
        tap(home, "网络异常，点击重试");
        assertEquals(View.GONE, home.findViewById(R.id.lly_err_view).getVisibility());
        assertTrue(shown(home).contains("推荐|新品|食品|美妆|服饰|家居|"));
    }
}

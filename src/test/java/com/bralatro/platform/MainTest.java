/*
 * Builds MainActivity through StartAct for a signed-in user using MainScreenBase and checks its
 * bottom bar: which fragment each tab shows, the cart count badge, the tab sound and the
 * double-back exit. tap clicks a bar child and returns the fragment then visible. sounds reads
 * SoundPoolUtil's private SoundPool by reflection so that Robolectric's shadow can report which
 * sounds were played.
 */
package com.bralatro.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.fragment.main.CartFra;
import com.bralatro.platform.fragment.main.MainPageFra;
import com.bralatro.platform.fragment.main.MineFra;
import com.bralatro.platform.fragment.main.MyStoreFra;
import com.bralatro.platform.fragment.main.SocialCommunityFra;
import com.bralatro.platform.fragment.main.UpgradeDianVhFra;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.SoundPoolUtil;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

/** The main screen: five tabs, the cart badge, the tab sound, back twice to leave. */
public class MainTest extends MainScreenBase {

    private Fragment tap(MainActivity main, int tab) {
        click(main.bottomBar.getChildAt(tab));
        // Returns the first visible fragment in the manager's list, or null, which relies on only
        // one tab fragment being visible at a time.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    private static ShadowSoundPool sounds() throws Exception {
        // The soundPool field is private, so reflection is the only way to reach the pool the app
        // plays through.
        Field f = SoundPoolUtil.class.getDeclaredField("soundPool");
        f.setAccessible(true);
        return shadowOf((SoundPool) f.get(SoundPoolUtil.getInstance(null)));
    }

    @Test
    public void tabsBadgeAndSound() throws Exception {
        MainActivity main = startMain("13800000001");
        assertTrue(frag(main.getSupportFragmentManager(), MainPageFra.class).isVisible());
        // the badge shows the server's cart count of user 1: 3 lines (1 + 2 + 1 pieces)
        assertEquals("首页|社区|升级店长|购物车|3|个人中心", shown(main.bottomBar));
        // The same count is also stored in preferences as cartNum.
        assertEquals(3, PreferenceUtil.getInt("cartNum", 0));

        assertTrue(tap(main, 1) instanceof SocialCommunityFra);
        assertTrue(sounds().wasResourcePlayed(R.raw.bubble));
        assertTrue(tap(main, 2) instanceof UpgradeDianVhFra);
        assertTrue(tap(main, 3) instanceof CartFra);
        assertEquals(3, PreferenceUtil.getInt("cartNum", 0)); // the cart counts the same lines
        assertTrue(shown(main.bottomBar).contains("|购物车|3|"));
        // With soundsStatus off a tab tap plays nothing, and clearPlayed first wipes the earlier
        // play so it does not count.
        PreferenceUtil.put("soundsStatus", false);
        sounds().clearPlayed();
        assertTrue(tap(main, 4) instanceof MineFra);
        assertFalse(sounds().wasResourcePlayed(R.raw.bubble));
    }

    @Test
    public void ownerTab2IsMyStore() {
        // User 2 owns a shop, so the third tab carries a different label and opens the store page
        // instead of the upgrade page.
        MainActivity main = startMain("13800000002");
        assertTrue(PreferenceUtil.getBoolean("isidmvh", false));
        assertTrue(shown(main.bottomBar).contains("我的店"));
        assertTrue(tap(main, 2) instanceof MyStoreFra);
        assertTrue(tap(main, 3) instanceof CartFra);
        assertTrue(tap(main, 4) instanceof MineFra);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = startMain("13800000001");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The first back press only shows a warning toast, and a second press soon after finishes
        // the screen.
        assertEquals("再按一次退出益万贝！", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}

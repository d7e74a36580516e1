package com.bralatro.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.bralatro.platform.activity.DianZhuZhaoMuAct;
import com.bralatro.platform.activity.DianZhuZhaoMuWebAct;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.contract.AndroidInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Issue 18: store owner screens (J97–J110). */
public class StoreOwnerTest extends ScreensBase {

    /** Taps each view and checks the screen each one starts. */
    private static void targets(android.app.Activity a, int[] ids, String... names) {
        for (int i = 0; i < ids.length; i++) {
            click(a, ids[i]);
            assertEquals(names[i], nextName(a));
        }
    }

    @Test
    public void upgradePageForNonOwners() {
        MainActivity main = mainTab("13800000003", 2);
        String s = shown(main);
        assertTrue(s, s.contains("王新人") && s.contains("自购省钱") && s.contains("店主开店大礼包|¥398.00|") && s.contains("专属粉丝券") && s.contains("绑定微信"));
        targets(main, new int[]{R.id.sb_yjxr_more, R.id.tv_upgrade_contact, R.id.sb_fan_more, R.id.lly_ifvhvi, R.id.img2, R.id.sb_to_wx, R.id.iv_yjxr1},
                "DianZhuZhaoMuAct", "InviteFriendsOpenStoreAct", "FansZunXiangAct", "MyChengZhangZhiAct", "DianZhuZhaoMuWebAct", "UserInfoAct", "GoodsDetailAct");
    }

    @Test
    public void giftPacksFromUpgradePage() {
        MainActivity main = mainTab("13800000003", 2);
        click(main, R.id.sb_yjxr_more);
        DianZhuZhaoMuAct packs = next(main);
        String s = shown(packs);
        assertTrue(s, s.contains("店主招募") && s.contains("店主开店大礼包|¥398.00|立即购买"));
        click(inRow(packs, "店主开店大礼包", R.id.item));
        assertEquals("2", shadowOf(packs).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void recruitmentPageBridge() {
        MainActivity main = mainTab("13800000003", 2);
        click(main, R.id.img2);
        DianZhuZhaoMuWebAct web = next(main);
        WebView view = view(web.getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(view).getLastLoadedUrl().endsWith("invitStoreActivity?device=android&user_id=3"));
        AndroidInterface js = (AndroidInterface) shadowOf(view).getJavascriptInterface("android");
        js.window_ywb_publicBeta_purchase("11");
        Intent detail = shadowOf(web).getNextStartedActivity();
        assertEquals("11|2", detail.getStringExtra("id") + "|" + detail.getStringExtra("type"));
        js.window_ywb_publicBeta_share();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

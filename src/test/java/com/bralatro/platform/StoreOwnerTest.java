/*
 * Exercises the store-owner section: the upgrade page shown to account 13800000003, and account
 * 13800000002's dashboard, shelf, orders, fans, materials, earnings, visitors, mentor and invite
 * screens. Tests enter through mainTab with a phone number and tab index. They then tap labelled
 * views and either compare the started activity's name or follow into that screen to go on. Writes
 * are checked against server.store. The shop object read before the profile edits shows the new
 * values afterwards, so store lookups hand back the live row. The @Before method grants
 * write-external-storage before every test.
 */
package com.bralatro.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bralatro.platform.activity.BuyTogetherAct;
import com.bralatro.platform.activity.ChangeInfoAct;
import com.bralatro.platform.activity.DianZhuZhaoMuAct;
import com.bralatro.platform.activity.DianZhuZhaoMuWebAct;
import com.bralatro.platform.activity.FansManageAct;
import com.bralatro.platform.activity.InviteFansAct;
import com.bralatro.platform.activity.InviteFriendsOpenStoreAct;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.activity.MyFangKeAct;
import com.bralatro.platform.activity.PeiXunDaoShiAct;
import com.bralatro.platform.activity.StoreManageAct;
import com.bralatro.platform.activity.StorerOrderAct;
import com.bralatro.platform.activity.SuiCaiAct;
import com.bralatro.platform.activity.UserInfoAct;
import com.bralatro.platform.contract.AndroidInterface;
import com.bralatro.platform.fragment.InviteFans2Fra;

import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Store owner screens. */
public class StoreOwnerTest extends ScreensBase {

    @Before
    public void storage() {
        // Robolectric rebuilds the application for each test, so the permission is granted again
        // each time.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps each word (word, then the screen it must start, ...). */
    static void opens(android.app.Activity a, String... wordAndScreen) {
        // i steps by two and stops while a word has no paired name, so an odd trailing word is
        // ignored; six arguments give rounds at i = 0, 2 and 4. The assertion message is the
        // tapped word. A null name, as for the dashboard's final "更多", expects nextName to give
        // null.
        for (int i = 0; i + 1 < wordAndScreen.length; i += 2) {
            tap(a, wordAndScreen[i]);
            assertEquals(wordAndScreen[i], wordAndScreen[i + 1], nextName(a));
        }
    }

    /** Swipes the page's list up, as a finger does, until the view is wholly on screen (the header folds away). */
    private static void swipeTo(View page, View target) {
        View list = page.findViewById(R.id.rv);
        android.graphics.Rect r = new android.graphics.Rect();
        // The loop stops once the target's visible rectangle spans its full height and ends within
        // the root view, or after 60 rounds (at most 2400 pixels). If the target never fits, the
        // loop just ends, and the later tap is what fails.
        for (int k = 0; k < 60 && !(target.getGlobalVisibleRect(r) && r.height() == target.getHeight()
                && r.bottom <= target.getRootView().getHeight()); k++) {
            list.startNestedScroll(View.SCROLL_AXIS_VERTICAL);
            // Each round feeds 40 pixels through nested pre-scroll, so the header's parent can
            // take the scroll first, as it does from a finger drag. idle() lets layout settle
            // before the next measurement.
            list.dispatchNestedPreScroll(0, 40, new int[2], null);
            list.stopNestedScroll();
            idle();
        }
    }

    private static void sheetShown() {
        // Share sheets on these screens are checked as the latest Robolectric dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
    @Test
    public void upgradePageForNonOwners() {
        // Tab index 2 for the account that has no store shows the upgrade page.
        MainActivity main = mainTab("13800000003", 2);
        String s = shown(main);
        assertTrue(s, s.contains("王新人") && s.contains("店主开店大礼包|¥398.00|") && s.contains("专属粉丝券") && s.contains("绑定微信"));
        opens(main, "更多", "DianZhuZhaoMuAct");
        tap(main, "更多", 1); // the fans' 更多, below the gift packs' one
        assertEquals("FansZunXiangAct", nextName(main));
        // targets pairs view ids with expected screen names, like opens does with words.
        targets(main, R.id.img2, "DianZhuZhaoMuWebAct", R.id.iv_yjxr1, "GoodsDetailAct");
        opens(main, "联系我们开店", "InviteFriendsOpenStoreAct", "成长值明细", "MyChengZhangZhiAct", "去绑定", "UserInfoAct");
    }

    @Test
    public void giftPacksFromUpgradePage() {
        MainActivity main = mainTab("13800000003", 2);
        tap(main, "更多");
        // follow returns the activity that main just started, opened so the test can work on it.
        DianZhuZhaoMuAct packs = follow(main);
        assertTrue(shown(packs).contains("店主开店大礼包|¥398.00|立即购买"));
        click(inRow(packs, "店主开店大礼包", R.id.item));
        // Buying the gift pack starts its screen with type "2".
        assertEquals("2", shadowOf(packs).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void recruitmentPageBridge() {
        MainActivity main = mainTab("13800000003", 2);
        click(main, R.id.img2);
        DianZhuZhaoMuWebAct web = follow(main);
        WebView view = find(web.getWindow().getDecorView(), v -> v instanceof WebView);
        // The page URL must carry device=android and the signed-in user's id, 3.
        assertTrue(shadowOf(view).getLastLoadedUrl().endsWith("invitStoreActivity?device=android&user_id=3"));
        // The page's JavaScript bridge is registered as "android". Calls from the page are
        // simulated by invoking its methods directly: purchase("11") must start a detail screen
        // with id 11 and type 2.
        AndroidInterface js = (AndroidInterface) shadowOf(view).getJavascriptInterface("android");
        js.window_ywb_publicBeta_purchase("11");
        Intent detail = shadowOf(web).getNextStartedActivity();
        assertEquals("11|2", detail.getStringExtra("id") + "|" + detail.getStringExtra("type"));
        js.window_ywb_publicBeta_share();
        // The sheet is checked only after idle() has run the queued main-thread work.
        idle();
        sheetShown();
    }

    @Test
    public void myStoreDashboardAndTiles() {
        MainActivity main = mainTab("13800000002", 2);
        String s = shown(main);
        assertTrue(s, s.contains("李店长的优选小店|") && s.contains("我的邀请码：888888") && s.contains("我的粉丝（2）")
                && s.contains("待付款|1|待收货|3|已完成|2|") && s.contains("今日必推：每日坚果"));
        tap(main, "复制");
        assertEquals("888888", clip());
        tap(inRow(main, "今日必推：赣南脐橙", 0), "一键发圈");
        // The one-tap post for the orange copies its text and records exactly one material_shares
        // row for material 2.
        assertEquals("当季现摘，果肉饱满多汁。|1", clip() + "|" + count("material_shares", "material_id", "2"));
        // Each word is paired with the screen it must open. The final "更多" must start nothing.
        opens(main, "待付款", "StorerOrderAct", "待收货", "StorerOrderAct", "已完成", "StorerOrderAct",
                "全部订单", "StorerOrderAct", "今日订单", "StorerOrderAct", "素材圈", "SuiCaiAct",
                "更多素材", "SuiCaiAct", "提现", "WithdrawMoneyAct", "账户余额 ¥1280.00", "YuEAct",
                "我的导师", "PeiXunDaoShiAct", "培训导师", "PeiXunDaoShiAct", "贝壳", "BeikeAccountAct",
                "邀请开店", "InviteFriendsOpenStoreAct", "累计收益", "StoreBenifitsAct", "本月预估", "CurMonthEarnAct",
                "访客", "MyFangKeAct", "我的粉丝（2）", "FansManageAct", "售后", "MyShouHouAct",
                "邀请粉丝", "InviteFansAct", "更多", null);
        opens(main, "店铺管理", "StoreManageAct");
        targets(main, R.id.iv_head_img, "UserInfoAct");
        tap(main, "店铺推广");
        // "店铺推广" only shows the not-yet-available toast.
        assertEquals("功能开发中，敬请期待~", ShadowToast.getTextOfLatestToast());
        tap(main, "分享店铺");
        sheetShown();
    }

    @Test
    public void shelfUnlistAndPinToTop() {
        MainActivity main = mainTab("13800000002", 2);
        tap(main, "店铺管理");
        StoreManageAct shelf = follow(main);
        String s = shown(shelf);
        // Initial shelf order: the face cream sits above the wok, and the orange above the nuts.
        assertTrue(s, s.indexOf("玻尿酸保湿面霜") < s.indexOf("麦饭石不粘炒锅") && s.indexOf("赣南脐橙") < s.indexOf("每日坚果"));
        tap(inRow(shelf, "赣南脐橙", 0), "置顶");
        assertEquals("置顶成功|已置顶", ShadowToast.getTextOfLatestToast() + "|" + text(inRow(shelf, "赣南脐橙", R.id.tv_top)));
        tap(inRow(shelf, "每日坚果", 0), "下架");
        // Unlisting removes the nuts from the screen and leaves no shop_goods row for goods 1.
        assertEquals("false|0", shown(shelf).contains("每日坚果") + "|" + count("shop_goods", "goods_id", "1"));
        // A freshly opened shelf must show the pinned orange above the face cream that led before.
        s = shown(open(StoreManageAct.class, "shop_id", "1"));
        assertTrue(s, s.indexOf("赣南脐橙") < s.indexOf("玻尿酸保湿面霜"));
        tap(shelf, "李店长的优选小店");
        // Tapping the shop title opens UserInfoAct with isUser "0", which is the shop-profile
        // mode.
        assertEquals("0", shadowOf(shelf).getNextStartedActivity().getStringExtra(UserInfoAct.isUser));
    }

    @Test
    public void storeProfileTitleDescAndPictures() throws Exception {
        MainActivity main = mainTab("13800000002", 2);
        tap(main, "店铺管理");
        StoreManageAct shelf = follow(main);
        tap(shelf, "李店长的优选小店");
        UserInfoAct info = follow(shelf);
        String s = shown(info);
        assertTrue(s, s.contains("店铺资料") && s.contains("李店长的优选小店") && !s.contains("昵称"));
        JsonObject shop = server.store.find("shops", "shop_id", 1);
        // edits and rows are parallel arrays. Round 0 submits an empty name that must be refused;
        // rounds 1 and 2 set the name and the description.
        String[] edits = {"", "李店长的好物铺", "每天上新"};
        String[] rows = {"店铺名称", "店铺名称", "店铺介绍"};
        for (int i = 0; i < 3; i++) {
            tap(info, rows[i]);
            Intent call = shadowOf(info).getNextStartedActivity();
            ChangeInfoAct change = follow(call);
            ((EditText) change.findViewById(R.id.et1)).setText(edits[i]);
            tap(change, "完成");
            if (i == 0) { // an empty title is stopped by the server
                assertEquals("请输入店铺名称|false", ShadowToast.getTextOfLatestToast() + "|" + change.isFinishing());
            }
            // Each round hands ChangeInfoAct's result back to UserInfoAct, including round 0's
            // refused attempt, so the profile can redisplay the edited values.
            shadowOf(info).receiveResult(call, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        }
        // shop was read before the loop, yet it holds both edits, which shows the screens wrote
        // into that same row.
        assertEquals("李店长的好物铺|每天上新", shop.get("shop_title").getAsString() + "|" + shop.get("shop_desc").getAsString());
        assertTrue(shown(info).contains("李店长的好物铺|店铺介绍|每天上新"));
        tap(info, "店铺二维码");
        pickPicture(info, 1, 1);
        // After a picture is picked for the QR code, the stored qrcode path contains "upload".
        assertTrue(shop.get("qrcode").getAsString().contains("upload"));
    }

    @Test
    public void shopOrdersByTab() {
        MainActivity main = mainTab("13800000002", 2);
        tap(main, "待付款");
        StorerOrderAct orders = follow(main);
        String s = shown(orders);
        // The pending-payment tab shows the bread order and not the orange; the completed tab is
        // opened next.
        assertTrue(s, s.contains("待付款|") && s.contains("手撕面包") && !s.contains("赣南脐橙"));
        click(withText(orders, "已完成"));
        s = shown(orders);
        assertTrue(s, s.contains("麦饭石不粘炒锅") && s.contains("补水保湿面膜") && !s.contains("手撕面包"));
        click(inRow(orders, "麦饭石不粘炒锅", R.id.item));
        // Tapping the wok order opens order detail for id "4".
        assertEquals("4", shadowOf(orders).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void fansAndFanDetail() {
        MainActivity main = mainTab("13800000002", 2);
        tap(main, "我的粉丝（2）");
        FansManageAct fans = follow(main);
        String s = shown(fans);
        assertTrue(s, s.contains("888888") && s.contains("专属粉丝|普通粉丝|") && s.contains("赵小粉") && s.contains("张小美|累计订单4笔"));
        tap(fans, "复制");
        assertEquals("888888", clip());
        tap(fans, "粉丝管理规则");
        assertTrue(shadowOf(fans).getNextStartedActivity().getStringExtra("url").endsWith("fans_rule.html"));
        // Tapping the fan's name in their row opens fan detail, which must list their nuts order
        // as awaiting receipt.
        tap(inRow(fans, "张小美", 0), "张小美");
        s = shown(follow(fans));
        assertTrue(s, s.contains("粉丝详情") && s.contains("张小美") && s.contains("每日坚果混合果仁") && s.contains("待收货"));
    }

    @Test
    public void inviteExclusiveFans() {
        MainActivity main = mainTab("13800000002", 2);
        tap(main, "邀请粉丝");
        InviteFansAct invite = follow(main);
        String s = shown(invite);
        // The long check pins the exact order of the featured goods card's texts, from name and
        // price to commission, sold count and share button.
        assertTrue(s, s.contains("我的粉丝（2）人") && s.contains("特惠商品|邀请排行榜|沁颜 玻尿酸保湿面霜 50g|¥129.00|赚|¥15.00|已抢640件|12%|立即分享|") && s.contains("|邀请2个专属粉丝|"));
        tap(invite, "复制");
        assertEquals("888888", clip());
        tap(invite, "立即邀请");
        sheetShown();
        opens(invite, "规则", "CommonWebAct", "我的粉丝（2）人", "FansManageAct");
        tab(invite, "邀请排行榜");
        View ranking = frag(invite.getSupportFragmentManager(), InviteFans2Fra.class).getView();
        // After switching to the ranking tab, InviteFans2Fra's refresh spinner must have stopped,
        // showing the ranking load finished.
        assertFalse("the ranking page is still refreshing", ((SwipeRefreshLayout) ranking.findViewById(R.id.swipeLayout)).isRefreshing());
    }

    @Test
    public void materialFeedAndMyMaterials() {
        MainActivity main = mainTab("13800000002", 2);
        tap(main, "素材圈");
        SuiCaiAct feed = follow(main);
        String s = shown(feed);
        assertTrue(s, s.contains("今日必推|商品素材|营销素材|官方动态|") && s.contains("今日必推：每日坚果") && s.contains("面霜使用素材"));
        tab(feed, "商品素材");
        // A post from the goods-material tab copies the cream text. "我的素材" then lists that
        // material.
        tap(inRow(feed, "面霜使用素材", 0), "一键发圈");
        assertEquals("干皮救星，一抹化水。", clip());
        tap(feed, "我的素材");
        s = shown(follow(feed));
        assertTrue(s, s.contains("我的素材|干皮救星，一抹化水。|沁颜 玻尿酸保湿面霜 50g|") && s.contains("每日坚果混合果仁"));
    }

    @Test
    public void salesEarningsAndVisitors() {
        // Order 7 is dated today at noon, so it falls in the current month's estimate whatever day
        // the test runs.
        server.store.find("orders", "order_id", 7).addProperty("addtime", LocalDate.now() + " 12:00:00");
        MainActivity main = mainTab("13800000002", 2);
        tap(main, "本月预估");
        String s = shown(follow(main));
        assertTrue(s, s.contains(LocalDate.now().toString()) && s.contains("129.00") && s.contains("15.00"));
        tap(main, "累计收益");
        assertTrue(shown(follow(main)).contains("累计销售额|¥541.70|"));
        tap(main, "访客");
        MyFangKeAct visitors = follow(main);
        s = shown(visitors);
        // History visitors are grouped under yesterday's date.
        assertTrue(s, s.contains("今日访客|王新人|普通访客|") && s.contains("历史访客|" + LocalDate.now().minusDays(1)));
        tap(visitors, "使用攻略");
        assertTrue(shadowOf(visitors).getNextStartedActivity().getStringExtra("url").endsWith("visitor_rule.html"));
    }

    @Test
    public void todaysVisitorsWithoutHistory() {
        // Deleting every visit with days_ago above 0 leaves only today's visits. The history
        // heading must then vanish, and the refresh must still stop.
        server.store.rows("visits", v -> v.get("days_ago").getAsInt() > 0).forEach(server.store.table("visits")::remove);
        MainActivity main = mainTab("13800000002", 2);
        tap(main, "访客");
        MyFangKeAct visitors = follow(main);
        String s = shown(visitors);
        assertTrue(s, s.contains("今日访客|王新人|普通访客|") && !s.contains("历史访客"));
        assertFalse("the visitors are still refreshing", ((SwipeRefreshLayout) visitors.findViewById(R.id.swipeLayout)).isRefreshing());
    }

    @Test
    public void listAndUnlistFromAGoodsList() {
        MainActivity main = mainTab("13800000002", 0);
        View home = frag(main.getSupportFragmentManager(), com.bralatro.platform.fragment.MainpSub1Fra.class).getView();
        // The "9块9特卖" entry sits below the fold of the home fragment, so the list is swiped until
        // lly_99 is wholly visible before tapping.
        swipeTo(home, home.findViewById(R.id.lly_99));
        tap(main, "9块9特卖");
        BuyTogetherAct sale = follow(main);
        String goods = "果园记 绿心猕猴桃 12个装";
        tap(inRow(sale, goods, 0), "上架");
        assertEquals("已上架", text(inRow(sale, goods, R.id.tv_shangjw)));
        // Listing and unlisting are each confirmed by opening a new shelf screen for shop 1, not
        // only by the button label.
        assertTrue(shown(open(StoreManageAct.class, "shop_id", "1")).contains(goods));
        tap(inRow(sale, goods, 0), "已上架");
        assertEquals("上架", text(inRow(sale, goods, R.id.tv_shangjw)));
        assertFalse(shown(open(StoreManageAct.class, "shop_id", "1")).contains(goods));
    }

    @Test
    public void trainingMentor() {
        MainActivity main = mainTab("13800000002", 2);
        tap(main, "我的导师");
        PeiXunDaoShiAct mentor = follow(main);
        assertTrue(shown(mentor).contains("微信号：shop_daoshi01（点击复制）"));
        // Tapping the mentor's WeChat line copies only the id. The owner's own line works the same
        // way.
        tap(mentor, "微信号：shop_daoshi01（点击复制）");
        assertEquals("shop_daoshi01", clip());
        tap(mentor, "微信号：li_dianzhang（点击复制）");
        assertEquals("li_dianzhang", clip());
        opens(mentor, "规则", "CommonWebAct", "对导师有建议？点此反馈", "AdviseAct");
    }

    @Test
    public void inviteFriendsToOpenAStore() {
        MainActivity main = mainTab("13800000002", 2);
        tap(main, "邀请开店");
        InviteFriendsOpenStoreAct invite = follow(main);
        String s = shown(invite);
        // The gift pack offers a share button, and the page has no "全部礼包" link.
        assertTrue(s, s.contains("优选好货|邀请攻略|") && s.contains("店主开店大礼包|¥398.00|立即分享") && !s.contains("全部礼包"));
        tab(invite, "邀请攻略");
        tap(invite, "立即邀请好友开店");
        sheetShown();
        opens(invite, "直播课堂", "TodayHotAct", "店主故事", "TouTiaoAct");
    }
}

/*
 * Checks daily sign-in, exchanging reward money for coupons, the trial centre and trial
 * applications by driving the screens and reading the server store. award reads a user's
 * user_award straight from the users table, so assertions compare the stored string. Sign-in and
 * exchange tests start from user 1's award of 50.00. The trial tests pick specs and addresses in
 * bottom sheets and AddressAct and then check the trial_applies row. Results between screens are
 * handed back by hand with receiveResult.
 */
package com.bralatro.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bralatro.platform.activity.AddressAct;
import com.bralatro.platform.activity.GoodsDetailShiYongAct;
import com.bralatro.platform.activity.MyCupoonAct;
import com.bralatro.platform.activity.QiandaoAct;
import com.bralatro.platform.activity.ShengQinShiYongAct;
import com.bralatro.platform.activity.ShiYongCenterAct;
import com.bralatro.platform.activity.WithDrawAct;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Daily sign-in, reward money for coupons, the trial centre and applying for a trial. */
public class SignInTrialTest extends ScreenTestBase {

    /**
     * The value is compared as the stored string, so amounts are written with two decimals, for
     * example "50.80".
     */
    private static String award(int user) {
        return server.store.find("users", "user_id", user).get("user_award").getAsString();
    }

    @Test
    public void signingInPaysTheRewardAndTheButtonThenInvites() throws Exception {
        user1();
        QiandaoAct a = open(QiandaoAct.class);
        assertTrue(shown(a).contains("签到领奖励金 | 50.00"));
        tap(root(a), "签到领奖励金");
        assertEquals("签到成功，获得0.80元奖励金", toast());
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("0.80"));
        // The screen shows 50.8 while the server stores 50.80, so the label and the stored value
        // are checked in their own formats.
        assertTrue(shown(a).contains("邀请好友领奖励金 | 50.8"));
        assertEquals("50.80", award(1));
        assertEquals(4, server.store.rows("sign_logs", r -> r.get("user_id").getAsInt() == 1).size());
        tap(root(a), "邀请好友领奖励金");
        sheet(a);
        // The count is still 4 after the invite tap, so the button no longer signs in and only
        // opens the share sheet.
        assertEquals(4, server.store.rows("sign_logs", r -> r.get("user_id").getAsInt() == 1).size());
    }

    @Test
    public void aSecondSignInOnTheSameDayIsRefused() {
        user1();
        QiandaoAct first = open(QiandaoAct.class);
        // Both screens are opened before either signs in, so the stale one still offers sign-in
        // and the server must refuse it. The award rises only once, 50.00 + 0.80 = 50.80.
        QiandaoAct stale = open(QiandaoAct.class);
        tap(root(first), "签到领奖励金");
        tap(root(stale), "签到领奖励金");
        assertEquals("今天已经签到过了，明天再来吧", toast());
        assertEquals("50.80", award(1));
        assertTrue(shown(open(QiandaoAct.class)).contains("邀请好友领奖励金"));
    }

    @Test
    public void exchangingRewardMoneyForACouponNeedsEnoughOfIt() {
        user1();
        QiandaoAct q = open(QiandaoAct.class);
        tap(root(q), "提现专区");
        WithDrawAct a = open(WithDrawAct.class);
        started(q, WithDrawAct.class);
        View root = root(a);
        assertTrue(shown(root).contains("¥50.00"));
        // Passing 0 selects the whole row that holds the text, which picks that exchange option.
        click(inRow(root, "60奖励金兑换", 0));
        tap(root, "立即兑换");
        // 60 needed against 50.00 held is refused and the award is left unchanged. The 20 option
        // then leaves 50.00 − 20 = 30.00.
        assertEquals("奖励金不足，多签到几天再来兑换吧", toast());
        assertEquals("50.00", award(1));
        click(inRow(root, "20奖励金兑换", 0));
        tap(root, "立即兑换");
        assertEquals("兑换成功，优惠券已放入您的账户", toast());
        assertTrue(shown(root).contains("¥30.00"));
        assertEquals("30.00", award(1));
        assertEquals(1, server.store.rows("user_coupons", r -> r.get("user_id").getAsInt() == 1
                && "满59减10".equals(r.get("name").getAsString())).size());
        tap(root, "明细");
        // The details button opens MyCupoonAct with isCupoonAct set to false.
        assertFalse(started(a, MyCupoonAct.class).getBooleanExtra("isCupoonAct", true));
    }

    @Test
    public void trialCentreListsTrialsAndMyApplicationsByState() {
        user1();
        ShiYongCenterAct a = open(ShiYongCenterAct.class);
        View root = root(a);
        String s = shown(root);
        assertTrue(s, s.contains("补水面膜免费试用") && s.contains("12人已申请"));
        tapInRow(root, "补水面膜免费试用", "申请试用");
        assertEquals("1", started(a, GoodsDetailShiYongAct.class).getStringExtra("id"));
        // The 我的试用 tab lists the user's applications, and each state tab shows only the
        // applications in that state.
        tap(root, "我的试用");
        tap(root, "申请成功");
        s = shown(root);
        assertTrue(s, s.contains("规格:10片装") && !s.contains("山野小馆 蜂蜜黄油扁桃仁 250g"));
        tap(root, "申请失败");
        assertTrue(shown(root).contains("山野小馆 蜂蜜黄油扁桃仁 250g"));
    }

    @Test
    public void applyingForATrialWithASpecAndAChosenAddress() throws Exception {
        login("13800000002", "123456");
        JsonObject office = server.store.find("addresses", "id", 3).deepCopy(); // a second address of user 2
        office.addProperty("id", 4);
        office.addProperty("name", "李明单位");
        // A top of 0 keeps the seeded address as the one the form starts with, so the last check
        // proves the picked address was used.
        office.addProperty("top", 0);
        server.store.table("addresses").add(office);
        GoodsDetailShiYongAct d = open(GoodsDetailShiYongAct.class, "id", "1");
        tap(root(d), "免费申请");
        View sheet = sheet(d);
        assertTrue(shown(sheet).contains("已选规格:10片装"));
        tap(sheet, "立即申请");
        Intent apply = started(d, ShengQinShiYongAct.class);
        assertEquals("5", apply.getStringExtra("item_id"));
        ShengQinShiYongAct a = open(ShengQinShiYongAct.class, "oid", apply.getStringExtra("oid"), "item_id", "5");
        assertTrue(shown(a).contains("李明"));
        tap(root(a), "李明 13800000002");
        Intent choose = started(a, AddressAct.class);
        // AddressAct is built from the exact intent that was started, so it runs as a picker, and
        // its result is then passed back to the form by hand.
        Activity pick = Robolectric.buildActivity(AddressAct.class, choose).setup().get();
        idle();
        click(inRow(root(pick), "李明单位", 0));
        shadowOf(a).receiveResult(choose, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        tap(root(a), "接受替补");
        tap(root(a), "提交申请");
        assertEquals("申请成功，请等待公布结果", toast());
        assertTrue(a.isFinishing());
        JsonObject row = server.store.find("trial_applies", "user_id", 2);
        assertEquals(5, row.get("item_id").getAsInt());
        assertEquals(1, row.get("substitutes").getAsInt());
        assertEquals(4, row.get("address_id").getAsInt()); // the chosen one, not the default
    }

    @Test
    public void aTrialApplicationWithoutAnAddressIsStopped() {
        // User 3 has no address, so submitting stops at a toast and no trial_applies row is
        // written.
        login("13800000003", "123456");
        ShengQinShiYongAct a = open(ShengQinShiYongAct.class, "oid", "1", "item_id", "5");
        tap(root(a), "提交申请");
        assertEquals("请先添加收货地址", toast());
        assertFalse(a.isFinishing());
        assertTrue(server.store.rows("trial_applies", r -> r.get("user_id").getAsInt() == 3).isEmpty());
    }

    @Test
    public void aTrialSpecWithoutStockCannotBeApplied() throws Exception {
        user1();
        server.store.find("ontrials", "id", 1).addProperty("item_id", 0); // offers 20片装 too, seeded with no stock
        GoodsDetailShiYongAct d = open(GoodsDetailShiYongAct.class, "id", "1");
        tap(root(d), "免费申请");
        View sheet = sheet(d);
        // Choosing the spec with no stock shows the stock message, and applying then starts
        // nothing but repeats that message.
        tap(sheet, "20片装");
        assertTrue(shown(sheet).contains("当前选择库存为0"));
        tap(sheet, "立即申请");
        assertNull(target(shadowOf(d).getNextStartedActivity()));
        assertEquals("当前选择库存为0", toast());
    }
}

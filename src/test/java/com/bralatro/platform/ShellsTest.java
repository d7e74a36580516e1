package com.bralatro.platform;

import static com.bralatro.platform.OrdersTest.follow;
import static com.bralatro.platform.OrdersTest.open;
import static com.bralatro.platform.OrdersTest.str;
import static com.bralatro.platform.OrdersTest.tap;
import static com.bralatro.platform.OrdersTest.texts;
import static com.bralatro.platform.OrdersTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bralatro.platform.activity.BeikeAccountAct;
import com.bralatro.platform.activity.BeikeVrZfAct;
import com.bralatro.platform.activity.DuiHuanAct;
import com.bralatro.platform.activity.DuiHuanCupoonsAct;
import com.bralatro.platform.activity.MyBeikeAct;
import com.bralatro.platform.activity.MyCupoonAct;
import com.bralatro.platform.base.CommonWebAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J75–J80: coupons, the reward-money ledger, shells (贝壳): overview, ledgers, exchange, transfer. */
@Config(qualifiers = "w400dp-h8000dp")
public class ShellsTest extends AppTestBase {

    @Before
    public void user() {
        login("13800000001", "123456");
    }

    /** What page i of the screen's view pager shows. */
    private static String page(FragmentActivity a, int i) {
        return texts(a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i).getView());
    }

    private static Intent beike(String type) {
        return new Intent().putExtra(MyBeikeAct.type, type).putExtra("num", "120.00");
    }

    // ---- J75

    @Test
    public void couponTabsListOnlyTheirState() {
        MyCupoonAct a = open(MyCupoonAct.class, new Intent().putExtra("isCupoonAct", true));
        assertTrue(texts(a).contains("|我的优惠券|"));
        String usable = page(a, 0);
        assertTrue(usable, usable.contains("|全场通用券|") && usable.contains("|美妆专享券|") && usable.contains("|满99可用|"));
        assertFalse(usable.contains("年货节预热券") || usable.contains("新人专享券"));
        tap(a, "未生效");
        assertTrue(page(a, 1).contains("|年货节预热券|") && !page(a, 1).contains("全场通用券"));
        tap(a, "已失效");
        assertTrue(page(a, 2).contains("|新人专享券|") && page(a, 2).contains("|零食满减券|"));
    }

    // ---- J76

    @Test
    public void rewardLedgerIncomeAndSpend() {
        MyCupoonAct a = open(MyCupoonAct.class, new Intent().putExtra("isCupoonAct", false));
        assertTrue(texts(a).contains("|奖励金明细|奖励金收入|奖励金支出|"));
        assertTrue(page(a, 0), page(a, 0).contains("|每日签到|+30.00|") && !page(a, 0).contains("兑换满59减10"));
        tap(a, "奖励金支出");
        assertTrue(page(a, 1).contains("|兑换满59减10|-20.00|"));
    }

    // ---- J77

    @Test
    public void shellAccountOverview() {
        BeikeAccountAct a = open(BeikeAccountAct.class);
        String shown = texts(a);
        assertTrue(shown, shown.contains("|155.00|120.00|可使用贝壳币|35.00|待入账贝壳币|¥5.50|助力红包|")
                && shown.contains("|果园记 赣南脐橙 新鲜当季|"));
        tap(a, "贝壳攻略");
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(CommonWebAct.class.getName(), web.getComponent().getClassName());
        assertEquals(2, web.getIntExtra("type", 0));
        tap(a, "待入账贝壳币");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("1", next.getStringExtra(MyBeikeAct.type));
        assertEquals("35.00", next.getStringExtra("num"));
    }

    // ---- J78

    @Test
    public void shellLedgersOfEachType() {
        MyBeikeAct usable = open(MyBeikeAct.class, beike("0"));
        assertTrue(texts(usable), texts(usable).contains("|可使用贝壳币|可使用贝壳币|120.00|")
                && texts(usable).contains("|分享商品奖励|+100.00|"));
        tap(usable, "支出");
        assertTrue(texts(usable).contains("|兑换5元无门槛券|-20.00|") && !texts(usable).contains("分享商品奖励"));
        MyBeikeAct pending = open(MyBeikeAct.class, beike("1").putExtra("num", "35.00"));
        assertTrue(texts(pending), texts(pending).contains("|待入账贝壳币(元)|35.00|") && texts(pending).contains("|订单待确认收货|+20.00|"));
        MyBeikeAct help = open(MyBeikeAct.class, beike("2"));
        assertTrue(texts(help), texts(help).contains("|助力红包|好友助力红包|") && texts(help).contains("|好友助力红包|+3.50|"));
    }

    // ---- J79

    @Test
    public void exchangeShellsForCoupon() throws Exception {
        ActivityController<MyBeikeAct> c = Robolectric.buildActivity(MyBeikeAct.class,
                beike("0").setClass(RuntimeEnvironment.getApplication(), MyBeikeAct.class)).setup();
        idle();
        tap(c.get(), "兑换");
        DuiHuanAct list = (DuiHuanAct) follow(c.get());
        tap(list, "兑换话费");
        assertNull(shadowOf(list).getNextStartedActivity());
        tap(list, "去兑换");
        DuiHuanCupoonsAct a = (DuiHuanCupoonsAct) follow(list);
        tap(a, "400贝壳币兑换");
        tap(a, "立即兑换");
        assertEquals("贝壳币不足", toast());
        assertEquals("120.00", str("users", "user_id", 1, "shell"));

        tap(a, "50贝壳币兑换");
        tap(a, "立即兑换");
        assertEquals("兑换成功", toast());
        assertEquals("70.00", str("users", "user_id", 1, "shell"));
        assertEquals("1", str("user_coupons", "title", "5元无门槛券", "user_id"));
        c.pause().resume();
        idle();
        assertTrue(texts(c.get()).contains("|可使用贝壳币|70.00|"));
    }

    // ---- J80

    @Test
    public void giveShellsToAnotherAccount() throws Exception {
        MyBeikeAct beike = open(MyBeikeAct.class, beike("0"));
        tap(beike, "转赠");
        BeikeVrZfAct a = (BeikeVrZfAct) follow(beike);
        tap(a, "下一步");
        assertEquals("收款账号不能为空", toast());
        ((TextView) a.findViewById(R.id.et_beike_account)).setText("13800000002");
        tap(a, "下一步");
        Dialog amount = ShadowDialog.getLatestDialog();
        TextView money = amount.findViewById(R.id.et_dia_uuld);
        money.setText("500");
        tap(amount, "确认转赠");
        assertEquals("贝壳币不足", toast());
        money.setText("20");
        tap(amount, "确认转赠");
        assertEquals("转账成功", toast());
        assertEquals("100.00", str("users", "user_id", 1, "shell"));
        assertEquals("580.00", str("users", "user_id", 2, "shell"));
        assertTrue(a.isFinishing());
    }
}

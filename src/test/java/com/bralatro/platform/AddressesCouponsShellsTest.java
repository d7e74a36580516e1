/*
 * Robolectric tests that sign a user in before each test. Each test then drives the address,
 * coupon, reward-money and shell screens by tapping the words they show and typing into fields. It
 * checks the toasts, the result a screen returns and the stored values read through row and str.
 */
package com.bralatro.platform;

import static com.bralatro.platform.OrdersTest.all;
import static com.bralatro.platform.OrdersTest.row;
import static com.bralatro.platform.OrdersTest.shows;
import static com.bralatro.platform.OrdersTest.start;
import static com.bralatro.platform.OrdersTest.str;
import static com.bralatro.platform.OrdersTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;

import androidx.fragment.app.FragmentActivity;

import com.bralatro.platform.activity.AddressAct;
import com.bralatro.platform.activity.BeikeAccountAct;
import com.bralatro.platform.activity.MyBeikeAct;
import com.bralatro.platform.activity.MyCupoonAct;
import com.bralatro.platform.base.CommonWebAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Addresses (list, choose, add, edit, delete), coupons, the reward-money ledger, shells (贝壳). */
public class AddressesCouponsShellsTest extends AppTestBase {

    @Before
    public void user() {
        login("13800000001", "123456");
    }

    /** Opens the region picker once the region list is parsed and picks a district of the first city. */
    private static void pickRegion(Activity a, int district) throws Exception {
        // The picker opens only once the region list is ready, so the tap is retried every 20 ms,
        // up to 100 times (about 2 s), until a dialog exists.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(20);
            idle();
            tap(a, "所在地区");
        }
        Dialog picker = ShadowDialog.getLatestDialog();
        // Index 2 is the third wheel; the first two keep their initial values.
        all(picker, NumberPicker.class).get(2).setValue(district);
        tap(picker, "确定");
    }

    /** What page i of the screen's view pager shows. */
    private static String page(FragmentActivity a, int i) {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so page i
        // is found only after the pager has created it.
        return texts(a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i).getView());
    }

    /**
     * MyBeikeAct reads these extras: the ledger type and the balance it shows, which is 120.00
     * unless a test puts another "num".
     */
    private static Intent beike(String type) {
        return new Intent().putExtra(MyBeikeAct.type, type).putExtra("num", "120.00");
    }


    @Test
    public void chooseModeReturnsTheTappedAddress() {
        // The isChoosAddress extra puts the list in choose mode, where tapping a row returns it.
        AddressAct a = open(AddressAct.class, new Intent().putExtra(AddressAct.isChoosAddress, true));
        shows(a, "|默认|张小美 13800000001|广东省 深圳市 南山区 粤海街道 科技园南区8栋1201|编辑|张妈妈 13900001111|");
        // Taps the second, non-default row, so the returned id and address belong to that row.
        tap(a, "张妈妈 13900001111");
        assertEquals(444, shadowOf(a).getResultCode());
        assertEquals("2", shadowOf(a).getResultIntent().getStringExtra("id"));
        assertEquals("湖南省 长沙市 岳麓区 望月湖街道 望月小区3栋502", shadowOf(a).getResultIntent().getStringExtra("detailadd"));
        assertTrue(a.isFinishing());
    }


    @Test
    public void addDefaultAddressChecksNameAndPhone() throws Exception {
        AddressAct list = open(AddressAct.class);
        tap(list, "新增地址");
        Activity a = follow(list);
        // Save checks the fields in order (region, then name, then phone format); each failure
        // shows a toast.
        tap(a, "保存");
        assertEquals("请选择所在地区", toast());
        pickRegion(a, 1);
        shows(a, "|北京市 北京市 朝阳区|");
        type(a, R.id.et_phone, "13911112222");
        type(a, R.id.et_detail_add, "三里屯SOHO 2号楼");
        tap(a, "保存");
        assertEquals("请输入收货人姓名", toast());
        type(a, R.id.et_name, "王小丫");
        // A seven-digit number fails the phone check even with a name set.
        type(a, R.id.et_phone, "1391111");
        tap(a, "保存");
        assertEquals("请输入正确的手机号", toast());
        // None of the failed saves stored an address.
        assertNull(row("addresses", "name", "王小丫"));

        type(a, R.id.et_phone, "13911112222");
        // Ticking default stores the new address with top 1 and clears top on address 1, the
        // earlier default.
        click(a, R.id.iv_default);
        tap(a, "保存");
        assertEquals("添加成功", toast());
        assertEquals("1", str("addresses", "name", "王小丫", "top"));
        assertEquals("0", str("addresses", "id", 1, "top"));
        // Hands the editor's result back to the list as the system would, so the list reloads with
        // the new default first.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        idle();
        shows(list, "|默认|王小丫 13911112222|北京市 北京市 朝阳区 三里屯SOHO 2号楼|");
    }

    @Test
    public void editThenDeleteAddress() throws Exception {
        AddressAct list = open(AddressAct.class);
        tap(list, "编辑");
        Activity a = follow(list);
        // The editor opens on the default address with its fields filled in.
        shows(a, "|修改地址|", "|张小美|13800000001|所在地区|广东省 深圳市 南山区 粤海街道|");
        type(a, R.id.et_detail_add, "科技园南区9栋808");
        tap(a, "保存");
        assertEquals("修改成功", toast());
        assertEquals("科技园南区9栋808", str("addresses", "id", 1, "address_content"));

        // The list stays open under the editor, so it can be tapped again to reopen the editor and
        // delete.
        tap(list, "编辑");
        tap(follow(list), "删除地址");
        assertEquals("删除成功", toast());
        assertNull(row("addresses", "id", 1));
    }


    @Test
    public void couponTabsListOnlyTheirState() {
        // With isCupoonAct true the screen shows coupon tabs; with false, as in the next test, it
        // shows the reward-money ledger.
        MyCupoonAct a = open(MyCupoonAct.class, new Intent().putExtra("isCupoonAct", true));
        shows(a, "|我的优惠券|");
        shows(page(a, 0), "|全场通用券|", "|美妆专享券|", "|满99可用|");
        // Page 0 leaves out the not-yet-valid and expired coupons, which pages 1 and 2 show.
        assertFalse(page(a, 0).contains("年货节预热券") || page(a, 0).contains("新人专享券"));
        tap(a, "未生效");
        shows(page(a, 1), "|年货节预热券|");
        assertFalse(page(a, 1).contains("全场通用券"));
        tap(a, "已失效");
        shows(page(a, 2), "|新人专享券|", "|零食满减券|");
    }


    @Test
    public void rewardLedgerIncomeAndSpend() {
        MyCupoonAct a = open(MyCupoonAct.class, new Intent().putExtra("isCupoonAct", false));
        shows(a, "|奖励金明细|奖励金收入|奖励金支出|");
        shows(page(a, 0), "|每日签到|+30.00|");
        // The spend entry stays off the income page.
        assertFalse(page(a, 0).contains("兑换满59减10"));
        tap(a, "奖励金支出");
        shows(page(a, 1), "|兑换满59减10|-20.00|");
    }


    @Test
    public void shellAccountOverview() {
        BeikeAccountAct a = open(BeikeAccountAct.class);
        // The total of 155.00 is the usable 120.00 plus the pending 35.00.
        shows(a, "|155.00|120.00|可使用贝壳币|35.00|待入账贝壳币|¥5.50|助力红包|", "|果园记 赣南脐橙 新鲜当季|");
        tap(a, "贝壳攻略");
        // The guide opens the shared web screen with type 2.
        assertEquals(2, started(a, CommonWebAct.class).getIntExtra("type", 0));
        tap(a, "待入账贝壳币");
        Intent next = started(a, MyBeikeAct.class);
        // Tapping the pending balance opens the ledger with type "1" and that amount as num.
        assertEquals("1", next.getStringExtra(MyBeikeAct.type));
        assertEquals("35.00", next.getStringExtra("num"));
    }


    @Test
    public void shellLedgersOfEachType() {
        // Type "0" is the usable ledger, "1" the pending one, and "2" the help red-packet one.
        MyBeikeAct usable = open(MyBeikeAct.class, beike("0"));
        shows(usable, "|可使用贝壳币|可使用贝壳币|120.00|", "|分享商品奖励|+100.00|");
        // The spend tab replaces the list in place, so the income entry disappears.
        tap(usable, "支出");
        shows(usable, "|兑换5元无门槛券|-20.00|");
        assertFalse(texts(usable).contains("分享商品奖励"));
        shows(open(MyBeikeAct.class, beike("1").putExtra("num", "35.00")), "|待入账贝壳币(元)|35.00|", "|订单待确认收货|+20.00|");
        shows(open(MyBeikeAct.class, beike("2")), "|助力红包|好友助力红包|", "|好友助力红包|+3.50|");
    }


    @Test
    public void exchangeShellsForCoupon() throws Exception {
        // Started through a controller so the screen can be paused and resumed later to refetch
        // its balance.
        ActivityController<MyBeikeAct> c = start(MyBeikeAct.class, beike("0"));
        tap(c.get(), "兑换");
        Activity list = follow(c.get());
        tap(list, "兑换话费");
        // Tapping that entry's title starts no screen; only its button does.
        assertNull(shadowOf(list).getNextStartedActivity());
        tap(list, "去兑换");
        Activity a = follow(list);
        tap(a, "400贝壳币兑换");
        tap(a, "立即兑换");
        // 400 exceeds the 120.00 balance, so the balance stays unchanged.
        assertEquals("贝壳币不足", toast());
        assertEquals("120.00", str("users", "user_id", 1, "shell"));

        tap(a, "50贝壳币兑换");
        tap(a, "立即兑换");
        assertEquals("兑换成功", toast());
        // 120.00 − 50 = 70.00, and the coupon is stored for user 1.
        assertEquals("70.00", str("users", "user_id", 1, "shell"));
        assertEquals("1", str("user_coupons", "title", "5元无门槛券", "user_id"));
        // Pausing and resuming the screen makes it load again, so it shows the new balance.
        c.pause().resume();
        idle();
        shows(c.get(), "|可使用贝壳币|70.00|");
    }


    @Test
    public void giveShellsToAnotherAccount() throws Exception {
        MyBeikeAct beike = open(MyBeikeAct.class, beike("0"));
        tap(beike, "转赠");
        Activity a = follow(beike);
        // An empty account is rejected before the amount dialog opens.
        tap(a, "下一步");
        assertEquals("收款账号不能为空", toast());
        type(a, R.id.et_beike_account, "13800000002");
        tap(a, "下一步");
        Dialog amount = ShadowDialog.getLatestDialog();
        type(amount, R.id.et_dia_uuld, "500");
        tap(amount, "确认转赠");
        // 500 exceeds the 120.00 balance, so the dialog stays open for another amount.
        assertEquals("贝壳币不足", toast());
        type(amount, R.id.et_dia_uuld, "20");
        tap(amount, "确认转赠");
        assertEquals("转账成功", toast());
        // 20 moves from user 1 (120.00 → 100.00) to user 2, who had 560.00 and now holds 580.00.
        assertEquals("100.00", str("users", "user_id", 1, "shell"));
        assertEquals("580.00", str("users", "user_id", 2, "shell"));
        assertTrue(a.isFinishing());
    }
}

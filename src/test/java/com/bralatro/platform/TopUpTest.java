/*
 * Covers phone top-up, the game, video, Q-coin and fuel-card screens, and the health section. The
 * checks cover validation toasts, started activities, and the fee_orders rows that ordering adds
 * to the test server. A ContentProvider registered under the contacts authority answers the
 * contact pick with one fixed person. In the two tests that reach payment, paying never completes,
 * so pay_status stays 0.
 */
package com.bralatro.platform;

import static com.bralatro.platform.BalanceTest.allText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.ContactsContract;
import android.widget.TextView;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatro.platform.activity.*;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Phone top-up, the other top-up screens, the health section. */
public class TopUpTest extends AppTestBase {

    private static JsonObject feeOrder() {
        // Keeps the last row in the order rows() returns, or null when fee_orders is empty.
        return server.store.rows("fee_orders", o -> true).stream().reduce((a, b) -> b).orElse(null);
    }

    /** The phone book: one contact, 王小明, whose number is written with a dash and a space. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // The same single row answers every query, so the contact lookup and the number lookup
            // both see it. data1 holds "139-1234 5678", which the screen must strip to
            // 13912345678.
            MatrixCursor c = new MatrixCursor(new String[]{"display_name", "_id", "data1"});
            c.addRow(new Object[]{"王小明", "7", "139-1234 5678"});
            return c;
        }

        // nothing else is asked of the phone book
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Row i of the list as laid out on screen. */
    private static View row(View list, int i) {
        // Pending layout runs first; findViewByPosition gives null for a position that is not laid
        // out.
        idle();
        return ((RecyclerView) list).getLayoutManager().findViewByPosition(i);
    }

    @Test
    public void phoneTopUpNeedsElevenDigitsThenOrdersAndPays() throws Exception {
        login("13800000001", "123456");
        // The count is taken first so the refused tap can be shown to add no order.
        int before = server.store.table("fee_orders").size();
        TopUpAct act = open(TopUpAct.class);
        RecyclerView amounts = act.findViewById(R.id.rv);
        assertTrue(allText(amounts).contains("50元|售价50元"));
        // Ten digits is one short, so tapping an amount must only warn.
        type(act, R.id.et_ph, "1391234567");
        tap(act, "50元");
        assertEquals("请输入正确的手机号码", toast());
        assertEquals(before, server.store.table("fee_orders").size());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        tap(act, "通讯录");
        Intent pick = null;
        // The permission request and the pick intent may arrive later, so the test polls up to 100
        // times at 20 ms each (about 2 s).
        for (int i = 0; i < 100 && pick == null; i++) {
            Thread.sleep(20);
            idle();
            pick = shadowOf(act).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The returned contact URI ends in 7, matching the provider row's _id.
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("13912345678", ((TextView) act.findViewById(R.id.et_ph)).getText().toString());
        tap(act, "50元");
        Intent pay = started(act, PayFeeAct.class);
        JsonObject o = feeOrder();
        // The order's serial number must match the sn extra passed to PayFeeAct. Tel and amount
        // are copied from the form.
        assertEquals(o.get("order_sn").getAsString(), pay.getStringExtra("sn"));
        assertEquals("13912345678", o.get("tel").getAsString());
        assertEquals("50.00", o.get("order_amount").getAsString());

        PayFeeAct payAct = open(PayFeeAct.class, pay);
        tap(payAct, "立即支付");
        // After paying, the page stays open and the order remains unpaid.
        assertFalse(payAct.isFinishing());
        assertEquals(0, o.get("pay_status").getAsInt());

        tap(act, "Q币充值");
        assertEquals("功能开发中，敬请期待~", toast());
    }

    @Test
    public void gameVideoQbiAndFuelCardScreens() {
        TopUpGameAct game = open(TopUpGameAct.class);
        tap(game, "lol");
        TopUpGame2Act lol = open(TopUpGame2Act.class, started(game, TopUpGame2Act.class));
        assertTrue(allText(lol).contains("lol"));

        TopupVideoAct video = open(TopupVideoAct.class);
        // Tapping the first video row only shows the not-yet-available toast.
        click(row(video.findViewById(R.id.rv2), 0));
        assertEquals("功能开发中，敬请期待~", toast());

        // Type "1" opens the shared Q-coin/gas screen in fuel-card mode.
        QbiOrGasTopUpAct gas = open(QbiOrGasTopUpAct.class, new Intent().putExtra(QbiOrGasTopUpAct.type, "1"));
        assertTrue(allText(gas).contains("加油卡充值"));
        tap(gas, "添加加油卡");
        AddOilCardAct card = open(AddOilCardAct.class, started(gas, AddOilCardAct.class));
        type(card, R.id.et_num, "1000113200001234567");
        // The confirmation differs in its last digit, so adding must fail with the mismatch toast.
        type(card, R.id.et_confirm, "1000113200001234568");
        tap(card, "确认添加");
        assertEquals("两次输入的卡号不一致", toast());
        type(card, R.id.et_confirm, "1000113200001234567");
        type(card, R.id.et_type, "中石化");
        type(card, R.id.et_info, "张小美");
        tap(card, "确认添加");
        assertEquals("添加成功", toast());
        assertTrue(card.isFinishing());
    }

    @Test
    public void healthCategoriesFilterGoodsAndExpertAdviceIsOrderedAndPaid() throws Exception {
        login("13800000001", "123456");
        YiHealthyAct act = open(YiHealthyAct.class);
        RecyclerView list = act.findViewById(R.id.rv);
        // Row 0 of the health list is the header holding the tool grid.
        View header = row(list, 0);
        String s = allText(header);
        assertTrue(s, s.contains("BMI计算") && s.contains("睡眠评估") && s.contains("新鲜果蔬"));
        // Picking the second grid category before "专家咨询" filters the list to the orange.
        click(row(header.findViewById(R.id.grid_layout), 1));
        tap(act, "专家咨询");
        s = allText(list);
        assertTrue(s, s.contains("赣南脐橙") && !s.contains("每日坚果"));

        ExpertAdviseAct advise = open(ExpertAdviseAct.class, started(act, ExpertAdviseAct.class));
        tap(advise, "女");
        tap(advise, "出生日期");
        // The date dialog is confirmed without a pick, so the birthday is only checked for a
        // yyyy-MM-dd shape.
        tap(ShadowDialog.getLatestDialog(), "确定");
        type(advise, R.id.et_detail, "最近总是失眠");
        tap(advise, "添加图片");
        pickPicture(advise, 1, 1);
        assertTrue(allText(advise).contains("1/5"));
        tap(advise, "提交并支付");

        Intent pay = started(advise, PayFeeAct2.class);
        JsonObject o = feeOrder();
        assertEquals(o.get("order_sn").getAsString(), pay.getStringExtra("sn"));
        // Choosing "女" is stored as sex "0". The single picked image is stored as pictures 1.
        assertEquals("0", o.get("sex").getAsString());
        assertEquals("最近总是失眠", o.get("info").getAsString());
        assertTrue(o.get("birthday").getAsString().matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals(1, o.get("pictures").getAsInt());
        PayFeeAct2 payAct = open(PayFeeAct2.class, pay);
        tap(payAct, "支付宝支付");
        tap(payAct, "立即支付");
        // The failure toast may arrive later, so the test polls up to 100 times at 50 ms each. The
        // page must then stay open with the order still unpaid.
        for (int i = 0; i < 100 && !"支付失败".equals(toast()); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("支付失败", toast());
        assertFalse(payAct.isFinishing());
        assertEquals(0, o.get("pay_status").getAsInt());
    }
}

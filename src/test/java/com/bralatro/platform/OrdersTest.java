package com.bralatro.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bralatro.platform.activity.CheckDelivaryAct;
import com.bralatro.platform.activity.CommentReleaseAct;
import com.bralatro.platform.activity.MyOrderAct;
import com.bralatro.platform.activity.MyOrderAct2;
import com.bralatro.platform.activity.OrderDetailAct;
import com.bralatro.platform.activity.ShengQingShouHouAct;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Orders;

/** J61–J67, J72: my orders, cancel, delete, confirm, detail, tracking, review. */
@Config(qualifiers = "w400dp-h8000dp")
public class OrdersTest extends AppTestBase {

    @Before
    public void user() {
        login("13800000001", "123456");
    }

    // ---- helpers shared by the tests of issues 14 and 15

    static <T extends Activity> T open(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
        idle();
        return a;
    }

    static <T extends Activity> T open(Class<T> c) {
        return open(c, new Intent());
    }

    /** The activity that `from` started last, built and shown. */
    static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    static View root(Object o) {
        return o instanceof Activity ? ((Activity) o).getWindow().getDecorView()
                : o instanceof Dialog ? ((Dialog) o).getWindow().getDecorView() : (View) o;
    }

    /** The visible texts, joined by '|'. */
    static String texts(Object o) {
        StringBuilder sb = new StringBuilder("|");
        collect(root(o), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('|');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Taps the first visible view showing the text (in the latest dialog when one is showing). */
    static void tap(Object o, String text) {
        View v = find(root(o), text);
        if (v == null) {
            throw new AssertionError("no '" + text + "' in " + texts(o));
        }
        while (!v.performClick() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        idle();
    }

    static void tap(Object o, int id) {
        root(o).findViewById(id).performClick();
        idle();
    }

    static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String clip() {
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
    }

    static JsonObject row(String table, String field, Object value) {
        return server.store.find(table, field, value);
    }

    static String str(String table, String field, Object value, String column) {
        JsonObject r = row(table, field, value);
        return r == null || !r.has(column) ? null : r.get(column).getAsString();
    }

    /** Hands a picture back as the system picker would. */
    static void pickPicture(Activity a) throws Exception {
        tap(a, R.id.iv_img);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        File f = File.createTempFile("pick", ".jpg");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        idle();
    }

    static Intent orders(int tab) {
        return new Intent().putExtra(MyOrderAct2.index, tab);
    }

    // ---- J61

    @Test
    public void tabsListOnlyTheirStatus() {
        MyOrderAct2 a = open(MyOrderAct2.class, orders(3));
        String shown = texts(a);
        assertTrue(shown, shown.contains("|待发货|") && shown.contains("|待收货|") && shown.contains("赣南脐橙 新鲜当季|重量"));
        assertFalse(shown.contains("手撕面包 早餐整箱|x") || shown.contains("已取消"));

        tap(a, "待付款");
        assertTrue(texts(a).contains("手撕面包 早餐整箱|x1|") && !texts(a).contains("赣南脐橙 新鲜当季|重量"));

        tap(a, "待成团");
        assertFalse(texts(a).matches("(?s).*\\|x\\d+\\|.*"));
        tap(a, R.id.tv_my_order_to_main);
        assertTrue(a.isFinishing());
    }

    // ---- J62

    @Test
    public void cancelUnpaidOrderAfterConfirm() {
        MyOrderAct2 a = open(MyOrderAct2.class, orders(1));
        tap(a, "取消订单");
        confirmDialog();
        assertEquals("订单已取消", toast());
        assertEquals("CANCEL", str("orders", "order_id", 1, "order_status_code"));
        assertFalse(texts(a).contains("手撕面包 早餐整箱|x"));
    }

    @Test
    public void cancelBeforeShippingAsksReason() {
        MyOrderAct2 a = open(MyOrderAct2.class, orders(3));
        tap(a, "取消订单");
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet, "不想要了");
        tap(sheet, R.id.tv_cancel_confirm);
        assertEquals("CANCEL", str("orders", "order_id", 2, "order_status_code"));
        assertEquals("不想要了", str("orders", "order_id", 2, "cancel_reason"));
        assertFalse(texts(a).contains("赣南脐橙 新鲜当季|重量"));
    }

    // ---- J63

    @Test
    public void deleteEndedOrder() {
        MyOrderAct2 a = open(MyOrderAct2.class, orders(0));
        tap(a, "删除订单");
        confirmDialog();
        assertEquals("1", str("orders", "order_id", 6, "deleted"));
        assertFalse(texts(a).contains("轻跑缓震运动鞋|尺码"));
    }

    // ---- J64

    @Test
    public void confirmReceiptOnceShipped() {
        ActivityController<MyOrderAct2> c = Robolectric.buildActivity(MyOrderAct2.class,
                orders(3).setClass(RuntimeEnvironment.getApplication(), MyOrderAct2.class)).setup();
        MyOrderAct2 a = c.get();
        idle();
        assertEquals(2, texts(a).split("\\|确认收货\\|").length);
        synchronized (server) {
            Orders.ship(server, "2", "中通快递", "ZT2");
        }
        c.pause().resume();
        idle();
        assertEquals(3, texts(a).split("\\|确认收货\\|").length);
        tap(a, "确认收货");
        confirmDialog();
        assertEquals("确认收货成功", toast());
        assertEquals("WAITCCOMMENT", str("orders", "order_id", 3, "order_status_code"));
        assertEquals("WAITRECEIVE", str("orders", "order_id", 2, "order_status_code"));
    }

    @Test
    public void serverRefusesConfirmBeforeShippingAndDeleteBeforeEnd() {
        String token = PreferenceUtil.getString("user_token", "");
        assertEquals("订单尚未发货，不能确认收货", HttpManger.getApiCommon().getOrder_confirmhtml("1", "2", token).blockingFirst().msg);
        assertEquals("订单未结束，不能删除", HttpManger.getApiCommon().getOrder_deletehtml("1", "3", token).blockingFirst().msg);
        assertEquals("WAITSEND", str("orders", "order_id", 2, "order_status_code"));
        assertNull(str("orders", "order_id", 3, "deleted"));
    }

    // ---- J65

    @Test
    public void detailShowsOrderAndOffersAfterSale() throws Exception {
        OrderDetailAct a = open(OrderDetailAct.class, new Intent().putExtra("id", "3"));
        String shown = texts(a);
        assertTrue(shown, shown.contains("订单编号：202405061020450003") && shown.contains("|待收货|")
                && shown.contains("每日坚果混合果仁") && shown.contains("快件正在派送中"));
        tap(a, R.id.tv_copy);
        assertEquals("202405061020450003", clip());
        tap(a, R.id.lly_lmxikefu);
        tap(a, "申请售后");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShengQingShouHouAct.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("rec_id"));
    }

    // ---- J66

    @Test
    public void trackingFromTheOrderList() throws Exception {
        MyOrderAct2 list = open(MyOrderAct2.class, orders(3));
        tap(list, "查看物流");
        Activity a = follow(list);
        assertTrue(a instanceof CheckDelivaryAct);
        String shown = texts(a);
        assertTrue(shown, shown.contains("物流公司：顺丰速运") && shown.contains("快件正在派送中")
                && shown.contains("快件已到达【深圳宝安转运中心】") && shown.contains("[收货地址]张小美"));
        tap(a, R.id.sb_copy);
        assertEquals("SF1234567890123", clip());
    }

    // ---- J67

    @Test
    public void reviewWithPicture() throws Exception {
        MyOrderAct2 list = open(MyOrderAct2.class, orders(4));
        tap(list, "立即评价");
        CommentReleaseAct a = (CommentReleaseAct) follow(list);
        assertTrue(texts(a).contains("|栖木家居 麦饭石不粘炒锅 32cm|"));
        ((TextView) a.findViewById(R.id.et_detail)).setText("锅很好用，不粘");
        pickPicture(a);
        tap(a, "发布");
        assertEquals("评价成功", toast());
        JsonObject c = row("comments", "order_id", 4);
        assertEquals("锅很好用，不粘", c.get("content").getAsString());
        assertEquals(1, c.getAsJsonArray("file").size());
        assertEquals("FINISH", str("orders", "order_id", 4, "order_status_code"));
    }

    // ---- J72

    @Test
    public void oldOrderListStartsFromTheHost() {
        MyOrderAct a = open(MyOrderAct.class, new Intent().putExtra(MyOrderAct.index, 1));
        assertTrue(texts(a).contains("|我的订单|全部|待付款|"));
    }
}

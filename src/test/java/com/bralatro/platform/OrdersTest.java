/*
 * Exercises the order list, order detail, tracking, review and after-sale screens for a user who
 * is logged in before each test. Each action is checked both on screen and in the server's stored
 * rows. The helpers read a screen as one '|'-joined string after stretching its vertical lists,
 * tap by text once the lists are laid out, and find stored rows by a field value. Some tests
 * create and pay an order through the API and call Orders directly while holding the server's
 * lock. Several tests use follow to move into the activity a tap started.
 */
package com.bralatro.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.bralatro.platform.activity.CheckDelivaryAct;
import com.bralatro.platform.activity.MyOrderAct2;
import com.bralatro.platform.activity.MyOrderAct;
import com.bralatro.platform.activity.MyShouHouAct;
import com.bralatro.platform.activity.OrderDetailAct;
import com.bralatro.platform.activity.ShengQingShouHouAct;
import com.bralatro.platform.activity.ShouhouDetailAct;
import com.bralatro.platform.activity.ShouhouDetailReturnAct;
import com.bralatro.platform.activity.ShouhouDetailWaitRecieveAct;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;
import com.google.gson.JsonObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import shopserver.Orders;

/** My orders (cancel, delete, confirm, detail, tracking, review) and after-sale requests. */
public class OrdersTest extends AppTestBase {

    @Before
    public void user() {
        // This runs before every test, so the screens and the direct API calls that read
        // user_token all act for the same user.
        login("13800000001", "123456");
    }

    // ---- helpers shared by the tests

    static <T extends Activity> ActivityController<T> start(Class<T> c, Intent i) {
        // setClass fills in the target, so callers pass an Intent that carries only extras. setup
        // brings the activity to resumed, and the controller is returned so a test can drive later
        // lifecycle steps such as pause and resume.
        ActivityController<T> a = Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup();
        idle();
        return a;
    }

    /** The visible views of a class, in layout order. */
    static <T extends View> List<T> all(Object o, Class<T> c) {
        List<T> out = new ArrayList<>();
        // An explicit stack walks the tree depth first. Children are pushed last to first so they
        // pop first to last, which gives layout order. A view that is not VISIBLE is dropped
        // together with its whole subtree.
        Deque<View> todo = new ArrayDeque<>(Collections.singleton(root(o)));
        while (!todo.isEmpty()) {
            View v = todo.pop();
            if (v.getVisibility() == View.VISIBLE) {
                if (c.isInstance(v)) {
                    out.add(c.cast(v));
                }
                // For a plain View the loop starts at -1 and never runs, so the ViewGroup cast is
                // only reached for groups.
                for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
                    todo.push(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        return out;
    }

    /** The visible texts, joined by '|', with each list laid out tall enough to bind all its rows (as a person scrolls through it). */
    static String texts(Object o) {
        for (RecyclerView rv : all(o, RecyclerView.class)) {
            // Only vertical lists that already have a width are stretched to 40000 px at their own
            // width. Horizontal lists and lists not yet laid out keep their size.
            if (rv.getWidth() > 0 && rv.getLayoutManager() != null && rv.getLayoutManager().canScrollVertically()) {
                rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
                rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getTop() + 40000);
            }
        }
        // The outer '|' lets a part such as |待发货| match the first or last text as well as a middle
        // one.
        return "|" + shown(o) + "|";
    }

    /** Taps the text once the lists are laid out (the strict tap then scrolls to it). */
    static void tap(Object o, String text) {
        // This hides AppTestBase.tap for the tests in this class. The lists are laid out first so
        // that rows below the first screenful can be found.
        texts(o);
        AppTestBase.tap(o, text);
    }

    static JsonObject row(String table, String field, Object value) {
        return server.store.find(table, field, value);
    }

    static String str(String table, String field, Object value, String column) {
        JsonObject r = row(table, field, value);
        // Returns null when no row matches or the row lacks the column, which lets a test assert
        // that a field was never written, as with deleted.
        return r == null || !r.has(column) ? null : r.get(column).getAsString();
    }

    static Intent orders(int tab) {
        return new Intent().putExtra(MyOrderAct2.index, tab);
    }

    /** Fails unless the screen shows every part. */
    static void shows(Object o, String... parts) {
        // A String is checked as given, so one screen read can be tested for several parts. The
        // failure message carries the whole text.
        String t = o instanceof String ? (String) o : texts(o);
        for (String p : parts) {
            assertTrue("no '" + p + "' in " + t, t.contains(p));
        }
    }

    private static void choose(Activity a, String row, String option) {
        tap(a, row);
        // The option is looked up in the newest dialog, the one the row tap opened.
        tap(ShadowDialog.getLatestDialog(), option);
    }

    /** The after-sale detail of the order's line, opened from the order detail. */
    private static Activity afterSaleOf(String orderId) throws Exception {
        OrderDetailAct detail = open(OrderDetailAct.class, new Intent().putExtra("id", orderId));
        tap(detail, "售后详情");
        return follow(detail);
    }


    @Test
    public void tabsListOnlyTheirStatus() {
        MyOrderAct2 a = open(MyOrderAct2.class, orders(3));
        shows(a, "|待发货|", "|待收货|", "赣南脐橙 新鲜当季|重量");
        assertFalse(texts(a).contains("手撕面包 早餐整箱|x") || texts(a).contains("已取消"));
        tap(a, "待付款");
        shows(a, "手撕面包 早餐整箱|x1|");
        assertFalse(texts(a).contains("赣南脐橙 新鲜当季|重量"));
        tap(a, "待成团");
        // (?s) lets . cross line breaks; with no |x<digits>| quantity text, the 待成团 tab lists no
        // order rows.
        assertFalse(texts(a).matches("(?s).*\\|x\\d+\\|.*"));
        tap(a, "去逛逛");
        assertTrue(a.isFinishing());
    }


    @Test
    public void cancelUnpaidOrderAfterConfirm() {
        MyOrderAct2 a = open(MyOrderAct2.class, orders(1));
        tap(a, "取消订单");
        confirmDialog();
        assertEquals("订单已取消", toast());
        // Order 1 is the unpaid order on tab 1, and cancelling it takes only a confirm, with no
        // reason.
        assertEquals("CANCEL", str("orders", "order_id", 1, "order_status_code"));
        assertFalse(texts(a).contains("手撕面包 早餐整箱|x"));
    }

    @Test
    public void cancelBeforeShippingAsksReason() {
        MyOrderAct2 a = open(MyOrderAct2.class, orders(3));
        tap(a, "取消订单");
        // The first attempt closes the reason sheet by its close picture, which must leave the
        // dialog hidden. The second attempt picks a reason and confirms, and that reason is stored
        // with order 2.
        tap(ShadowDialog.getLatestDialog(), "关闭"); // the word lies on the close picture
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tap(a, "取消订单");
        tap(ShadowDialog.getLatestDialog(), "不想要了");
        tap(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("CANCEL", str("orders", "order_id", 2, "order_status_code"));
        assertEquals("不想要了", str("orders", "order_id", 2, "cancel_reason"));
        assertFalse(texts(a).contains("赣南脐橙 新鲜当季|重量"));
    }

    @Test
    public void cancelTwoUnsentOrdersOneAfterTheOther() {
        // buy_now checks out goods through the API, and blockingFirst waits for the answer. Paying
        // under the server's lock puts the new order on tab 3 next to order 2.
        String sn = HttpManger.getApiCommon().getCart3html("1", "1", "", "0", "buy_now", "2", "0", "1", "weixinapp", "",
                "0", "", "", "", "", "", "", "", "0", "1").blockingFirst().getResult().getOrder_sn();
        synchronized (server) {
            Orders.pay(server, sn, "weixinapp");
        }
        MyOrderAct2 a = open(MyOrderAct2.class, orders(3));
        texts(a);
        // texts has already laid the list out, so index 1 picks the second 取消订单 button, which
        // belongs to order 2.
        AppTestBase.tap(a, "取消订单", 1); // order 2, the lower row: opened, then closed
        tap(ShadowDialog.getLatestDialog(), "关闭");
        for (String order : new String[] {sn, "202405091415300002"}) { // the new order on top first, then order 2
            boolean first = order.equals(sn);
            // After the first cancel the new order leaves the list, so the plain tap then finds
            // order 2's button.
            tap(a, "取消订单");
            if (first) {
                tap(ShadowDialog.getLatestDialog(), "不想要了");
            }
            tap(ShadowDialog.getLatestDialog(), "确定"); // the second keeps the 买错了 the sheet shows checked
            // Rows are looked up by order_sn because the new order's id is not known here.
            assertEquals("order " + order, "CANCEL", str("orders", "order_sn", order, "order_status_code"));
            assertEquals(first ? "不想要了" : "买错了", str("orders", "order_sn", order, "cancel_reason"));
            assertFalse("the reason dialog stays open", ShadowDialog.getLatestDialog().isShowing());
        }
        assertFalse(texts(a).contains("取消订单"));
    }


    @Test
    public void deleteEndedOrder() {
        MyOrderAct2 a = open(MyOrderAct2.class, orders(0));
        tap(a, "删除订单");
        confirmDialog();
        // Deleting marks order 6 with deleted = 1 and drops it from tab 0.
        assertEquals("1", str("orders", "order_id", 6, "deleted"));
        assertFalse(texts(a).contains("轻跑缓震运动鞋|尺码"));
    }


    @Test
    public void confirmReceiptOfACheckedOutOrderOnceShipped() {
        String sn = HttpManger.getApiCommon().getCart3html("1", "1", "", "0", "buy_now", "2", "0", "1", "weixinapp", "",
                "0", "", "", "", "", "", "", "", "0", "1").blockingFirst().getResult().getOrder_sn();
        synchronized (server) {
            Orders.pay(server, sn, "weixinapp");
        }
        ActivityController<MyOrderAct2> c = start(MyOrderAct2.class, orders(3));
        // When some text follows each button, splitting on |确认收货| gives one more piece than there
        // are buttons. So 2 means one button before the new order ships, and 3 means two buttons
        // after it ships.
        assertEquals(2, texts(c.get()).split("\\|确认收货\\|").length);
        synchronized (server) {
            // Orders.ship needs the order_id, which is read from the stored row by the order_sn
            // the checkout returned.
            Orders.ship(server, str("orders", "order_sn", sn, "order_id"), "中通快递", "ZT2");
        }
        // Pausing and resuming the same controller, then idling, must bring the shipped order's
        // button onto the list that is already open.
        c.pause().resume();
        idle();
        assertEquals(3, texts(c.get()).split("\\|确认收货\\|").length);
        tap(c.get(), "确认收货");
        confirmDialog();
        assertEquals("确认收货成功", toast());
        // Confirming receipt moves the order to WAITCCOMMENT.
        assertEquals("WAITCCOMMENT", str("orders", "order_sn", sn, "order_status_code"));
    }

    @Test
    public void serverRefusesConfirmBeforeShippingAndDeleteBeforeEnd() {
        String token = PreferenceUtil.getString("user_token", "");
        // The API is called directly with the stored token, not through the screens. The server
        // must answer with its refusal text, leave order 2 at WAITSEND and leave order 3 without a
        // deleted field.
        assertEquals("订单尚未发货，不能确认收货", HttpManger.getApiCommon().getOrder_confirmhtml("1", "2", token).blockingFirst().msg);
        assertEquals("订单未结束，不能删除", HttpManger.getApiCommon().getOrder_deletehtml("1", "3", token).blockingFirst().msg);
        assertEquals("WAITSEND", str("orders", "order_id", 2, "order_status_code"));
        assertNull(str("orders", "order_id", 3, "deleted"));
    }


    @Test
    public void detailShowsOrderAndOffersAfterSale() {
        OrderDetailAct a = open(OrderDetailAct.class, new Intent().putExtra("id", "3"));
        shows(a, "订单编号：202405061020450003", "|待收货|", "|山野小馆 每日坚果混合果仁|", "|快件正在派送中");
        tap(a, "复制");
        assertEquals("202405061020450003", clip());
        tap(a, "申请售后");
        // 复制 copies the order number, and 申请售后 passes order 3's line as rec_id.
        assertEquals("3", started(a, ShengQingShouHouAct.class).getStringExtra("rec_id"));
    }


    @Test
    public void trackingFromTheOrderList() throws Exception {
        MyOrderAct2 list = open(MyOrderAct2.class, orders(3));
        tap(list, "查看物流");
        // follow yields the activity the tap started, here the tracking screen.
        Activity a = follow(list);
        assertTrue(a instanceof CheckDelivaryAct);
        shows(a, "物流公司：顺丰速运", "|快件正在派送中", "|快件已到达【深圳宝安转运中心】|", "[收货地址]张小美");
        tap(a, "复制");
        assertEquals("SF1234567890123", clip());
    }


    @Test
    public void reviewWithPicture() throws Exception {
        MyOrderAct2 list = open(MyOrderAct2.class, orders(4));
        tap(list, "立即评价");
        Activity a = follow(list);
        shows(a, "|栖木家居 麦饭石不粘炒锅 32cm|");
        type(a, R.id.et_detail, "锅很好用，不粘");
        tap(a, "添加图片");
        // pickPicture supplies one image, and the stored comment must hold it as a one-element
        // file array.
        pickPicture(a, 1, 1);
        tap(a, "发布");
        assertEquals("评价成功", toast());
        JsonObject c = row("comments", "order_id", 4);
        assertEquals("锅很好用，不粘", c.get("content").getAsString());
        assertEquals(1, c.getAsJsonArray("file").size());
        // Posting the review finishes order 4.
        assertEquals("FINISH", str("orders", "order_id", 4, "order_status_code"));
    }


    @Test
    public void applyForReturnNeedsAReason() throws Exception {
        OrderDetailAct detail = open(OrderDetailAct.class, new Intent().putExtra("id", "3"));
        tap(detail, "申请售后");
        Activity a = follow(detail);
        shows(a, "|1|请选择服务|", "|¥89.0|");
        choose(a, "请选择服务", "退款退货");
        choose(a, "请选择货物状态", "已收到货");
        type(a, R.id.et_detail, "坚果受潮了");
        tap(a, "提交");
        // Submitting without a reason is refused with a toast and writes no returns row for rec_id
        // 3.
        assertEquals("请选择原因！", toast());
        assertNull(row("returns", "rec_id", 3));

        choose(a, "请选择原因", "商品质量问题");
        tap(a, "添加图片");
        pickPicture(a, 1, 1);
        tap(a, "提交");
        assertEquals("申请成功", toast());
        JsonObject r = row("returns", "rec_id", 3);
        assertEquals("商品质量问题", r.get("reason").getAsString());
        // Choosing 退款退货 is stored as type 1.
        assertEquals(1, r.get("type").getAsInt());
        assertEquals(1, r.getAsJsonArray("imgs").size());
        assertEquals("3", started(a, ShouhouDetailAct.class).getStringExtra("rec_id"));
    }


    @Test
    public void refusedRequestGoesToArbitration() throws Exception {
        synchronized (server) {
            // Orders.afterSale is called with "6" and -1 under the server's lock before any screen
            // opens, and order 5's after-sale detail must then show 商家已拒绝.
            Orders.afterSale(server, "6", -1);
        }
        Activity a = afterSaleOf("5");
        assertTrue(a instanceof ShouhouDetailAct);
        shows(a, "|商家已拒绝|");
        tap(a, "申请平台仲裁");
        shows(a, "|平台仲裁中|");
        // Arbitration sets return 1 to status 5. A withdraw attempted in that status is refused
        // and leaves the status at 5.
        assertEquals("5", str("returns", "id", 1, "status"));
        tap(a, "撤销申请");
        confirmDialog();
        assertEquals("当前状态不能撤销申请", toast());
        assertEquals("5", str("returns", "id", 1, "status"));
    }

    @Test
    public void cancelRequest() throws Exception {
        // This takes two hops: order detail to after-sale detail, then one more follow to
        // ShouhouDetailReturnAct.
        Activity a = follow(afterSaleOf("5"));
        assertTrue(a instanceof ShouhouDetailReturnAct);
        tap(a, "撤销申请");
        confirmDialog();
        assertEquals("已撤销申请", toast());
        // Withdrawing sets return 1 to status -2 and closes the screen.
        assertEquals("-2", str("returns", "id", 1, "status"));
        assertTrue(a.isFinishing());
    }


    @Test
    public void sendGoodsBack() throws Exception {
        Activity detail = follow(afterSaleOf("5"));
        shows(detail, "|示例商城售后组|13800138000|");
        tap(detail, "复制");
        // 复制 copies the return contact as name and phone on separate lines. Only the start of the
        // copied text is fixed.
        assertTrue(clip().startsWith("示例商城售后组\n13800138000\n"));
        tap(detail, "寄回商品");
        Activity a = follow(detail);
        tap(a, "完成");
        // Tapping 完成 with no courier chosen is refused with a toast.
        assertEquals("请选择快递公司", toast());
        choose(a, "快递公司", "中通快递");
        type(a, R.id.et_return_invoice_no, "ZT5550001");
        tap(a, "完成");
        JsonObject r = row("returns", "id", 1);
        // A finished send-back stores status 2 with the tracking number and the courier, and the
        // next screen is ShouhouDetailWaitRecieveAct.
        assertEquals(2, r.get("status").getAsInt());
        assertEquals("ZT5550001", r.get("invoice_no").getAsString());
        assertEquals("中通快递", r.get("shipping_name").getAsString());
        Activity waiting = follow(a);
        assertTrue(waiting instanceof ShouhouDetailWaitRecieveAct);
        shows(waiting, "|已寄回，等待商家收货|");
    }


    @Test
    public void afterSaleListOpensTheOrder() {
        MyShouHouAct a = open(MyShouHouAct.class);
        shows(a, "沁颜 补水保湿面膜|规格:10片装|x1|", "|商家已同意，请寄回商品|");
        tap(a, "查看订单");
        // 查看订单 opens the order detail with 5 as its id extra.
        assertEquals("5", started(a, OrderDetailAct.class).getStringExtra("id"));
    }


    @Test
    public void oldOrderListStartsFromTheHost() {
        // MyOrderAct opened with index 1 must show its title and tab labels.
        shows(open(MyOrderAct.class, new Intent().putExtra(MyOrderAct.index, 1)), "|我的订单|全部|待付款|");
    }
}

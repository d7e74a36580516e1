package com.bralatro.platform;

import static com.bralatro.platform.OrdersTest.clip;
import static com.bralatro.platform.OrdersTest.confirmDialog;
import static com.bralatro.platform.OrdersTest.follow;
import static com.bralatro.platform.OrdersTest.open;
import static com.bralatro.platform.OrdersTest.pickPicture;
import static com.bralatro.platform.OrdersTest.row;
import static com.bralatro.platform.OrdersTest.str;
import static com.bralatro.platform.OrdersTest.tap;
import static com.bralatro.platform.OrdersTest.texts;
import static com.bralatro.platform.OrdersTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bralatro.platform.activity.MyShouHouAct;
import com.bralatro.platform.activity.OrderDetailAct;
import com.bralatro.platform.activity.ReturnGoodsAct;
import com.bralatro.platform.activity.ShengQingShouHouAct;
import com.bralatro.platform.activity.ShouhouDetailAct;
import com.bralatro.platform.activity.ShouhouDetailReturnAct;
import com.bralatro.platform.activity.ShouhouDetailWaitRecieveAct;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import shopserver.Orders;

/** J68–J71: after-sale requests from the order detail, their follow-up and the after-sale list. */
@Config(qualifiers = "w400dp-h8000dp")
public class AfterSaleTest extends AppTestBase {

    @Before
    public void user() {
        login("13800000001", "123456");
    }

    private static void choose(Activity a, int row, String option) {
        tap(a, row);
        tap(ShadowDialog.getLatestDialog(), option);
    }

    /** The after-sale detail of the order's line, opened from the order detail. */
    private static Activity afterSaleOf(String orderId) throws Exception {
        OrderDetailAct detail = open(OrderDetailAct.class, new Intent().putExtra("id", orderId));
        tap(detail, "售后详情");
        return follow(detail);
    }

    // ---- J68

    @Test
    public void applyForReturnNeedsAReason() throws Exception {
        OrderDetailAct detail = open(OrderDetailAct.class, new Intent().putExtra("id", "3"));
        tap(detail, "申请售后");
        ShengQingShouHouAct a = (ShengQingShouHouAct) follow(detail);
        assertTrue(texts(a), texts(a).contains("|1|请选择服务|") && texts(a).contains("¥89.0"));
        choose(a, R.id.lly_fuwu, "退款退货");
        choose(a, R.id.lly_status, "已收到货");
        ((TextView) a.findViewById(R.id.et_detail)).setText("坚果受潮了");
        tap(a, "提交");
        assertEquals("请选择原因！", toast());
        assertNull(row("returns", "rec_id", 3));

        choose(a, R.id.lly_yryn, "商品质量问题");
        pickPicture(a);
        tap(a, "提交");
        assertEquals("申请成功", toast());
        JsonObject r = row("returns", "rec_id", 3);
        assertEquals("商品质量问题", r.get("reason").getAsString());
        assertEquals(1, r.get("type").getAsInt());
        assertEquals(1, r.getAsJsonArray("imgs").size());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShouhouDetailAct.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("rec_id"));
    }

    // ---- J69

    @Test
    public void refusedRequestGoesToArbitration() throws Exception {
        synchronized (server) {
            Orders.afterSale(server, "6", -1);
        }
        Activity a = afterSaleOf("5");
        assertTrue(a instanceof ShouhouDetailAct);
        assertTrue(texts(a).contains("|商家已拒绝|"));
        tap(a, "申请平台仲裁");
        assertTrue(texts(a).contains("|平台仲裁中|"));
        assertEquals("5", str("returns", "id", 1, "status"));

        tap(a, "撤销申请");
        confirmDialog();
        assertEquals("当前状态不能撤销申请", toast());
        assertEquals("5", str("returns", "id", 1, "status"));
    }

    @Test
    public void cancelRequest() throws Exception {
        Activity a = follow(afterSaleOf("5"));
        assertTrue(a instanceof ShouhouDetailReturnAct);
        tap(a, "撤销申请");
        confirmDialog();
        assertEquals("已撤销申请", toast());
        assertEquals("-2", str("returns", "id", 1, "status"));
        assertTrue(a.isFinishing());
    }

    // ---- J70

    @Test
    public void sendGoodsBack() throws Exception {
        Activity detail = follow(afterSaleOf("5"));
        assertTrue(texts(detail).contains("|示例商城售后组|13800138000|"));
        tap(detail, "复制");
        assertTrue(clip().startsWith("示例商城售后组\n13800138000\n"));
        tap(detail, "寄回商品");
        ReturnGoodsAct a = (ReturnGoodsAct) follow(detail);
        tap(a, "完成");
        assertEquals("请选择快递公司", toast());
        choose(a, R.id.layout_return_goods_shipping, "中通快递");
        ((TextView) a.findViewById(R.id.et_return_invoice_no)).setText("ZT5550001");
        tap(a, "完成");
        JsonObject r = row("returns", "id", 1);
        assertEquals(2, r.get("status").getAsInt());
        assertEquals("ZT5550001", r.get("invoice_no").getAsString());
        assertEquals("中通快递", r.get("shipping_name").getAsString());
        Activity waiting = follow(a);
        assertTrue(waiting instanceof ShouhouDetailWaitRecieveAct);
        assertTrue(texts(waiting).contains("|已寄回，等待商家收货|"));
    }

    // ---- J71

    @Test
    public void afterSaleListOpensTheOrder() throws Exception {
        MyShouHouAct a = open(MyShouHouAct.class);
        assertTrue(texts(a), texts(a).contains("沁颜 补水保湿面膜|规格:10片装|x1|") && texts(a).contains("|商家已同意，请寄回商品|"));
        tap(a, "查看订单");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailAct.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("id"));
    }
}

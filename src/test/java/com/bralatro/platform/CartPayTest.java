/*
 * Tests the cart, order confirmation and payment screens for seeded users, reading results back
 * from the server store through rows, n and s. cart() logs in user 1 and opens CartAct. checkout()
 * taps the settle button while two items are selected and follows the started intent to
 * OrderConfirmAct, which several tests use as their starting point. Screens that return an answer,
 * such as the address book, coupon picker and invoice form, are opened with follow(next()), and
 * their answer is passed back with result. Payment outcomes come through wechatResult or an
 * awaited toast, and the next started intent shows where the app went.
 */
package com.bralatro.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bralatro.platform.activity.CartAct;
import com.bralatro.platform.activity.OrderConfirmAct;
import com.bralatro.platform.activity.PayOrderAct;
import com.bralatro.platform.activity.PaySucAct;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Cart, checkout and payment. */
public class CartPayTest extends ShopUiTest {
    /**
     * Product titles used to find rows in the cart list.
     */
    private static final String NUTS = "山野小馆 每日坚果混合果仁";
    private static final String DRESS = "素衣坊 碎花棉麻连衣裙";

    private CartAct cart() {
        login("13800000001", "123456");
        return open(CartAct.class);
    }

    private OrderConfirmAct checkout() {
        // The label includes the selected count, so this works only while the seed cart has
        // exactly two selected items.
        tap(cart(), "结算（2）");
        return follow(next());
    }

    private static int selected(int cartId) {
        // Reads the server's selected flag for one cart row. get(0) throws if that row has been
        // deleted.
        return n(rows("cart", r -> n(r, "cart_id") == cartId).get(0), "selected");
    }

    /** The orders the test made (after the seed orders). */
    private static List<JsonObject> orders(int userId) {
        // A row whose addtime begins with "2024" is treated as seeded, so the split depends
        // entirely on that prefix.
        return rows("orders", o -> n(o, "user_id") == userId && !s(o, "addtime").startsWith("2024"));
    }

    @Test
    public void cartSelectsRepricesDeletesAndChecksOut() {
        CartAct c = cart();
        assertEquals("结算（2）", text(c, R.id.tv_jxsr));
        // Worked totals: 188.80 for the two seed selections; selecting the dress adds 159.00
        // (347.80); one more bag of nuts adds 89.00 (436.80); deleting the dress removes 159.00
        // (277.80).
        assertEquals("总计：¥188.80", text(c, R.id.tv_zsji));
        clickIn(c, DRESS, R.id.lly_sel);
        assertEquals(1, selected(3));
        assertEquals("总计：¥347.80", text(c, R.id.tv_zsji));
        // The quantity and delete buttons are only reachable in edit mode, so 编辑 is tapped first.
        tap(c, "编辑");
        tap(row(c, NUTS), "＋");
        assertEquals("总计：¥436.80", text(c, R.id.tv_zsji));
        assertEquals(2, n(rows("cart", r -> n(r, "cart_id") == 1).get(0), "num"));
        tap(row(c, DRESS), "删除");
        assertEquals("总计：¥277.80", text(c, R.id.tv_zsji));
        assertTrue(rows("cart", r -> n(r, "cart_id") == 3).isEmpty());
        // After the delete, two items are selected again, so the label once more reads 结算（2）.
        tap(c, "结算（2）");
        assertEquals("OrderConfirmAct", target(next()));
    }

    @Test
    public void emptyCartLeadsBackToShopping() {
        login("13800000003", "123456");
        CartAct c = open(CartAct.class);
        // User 3 has an empty cart, so only the empty-state message and its button show.
        assertTrue(find(c, "购物车还是空的").isShown());
        tap(c, "去逛逛");
        assertTrue(c.isFinishing());
    }

    @Test
    public void storeAndAllTogglesKeepServerInStep() {
        CartAct c = cart();
        clickIn(c, NUTS, R.id.lly_sel);
        clickIn(c, DRESS, R.id.lly_sel);
        // Before this tap the nuts are off and the dress is on. Tapping the store name turns every
        // row of the store on, which sets rows 1 and 3 to 1 and brings the count to three.
        tap(c, "示例商城自营"); // the whole store
        assertEquals("1 1", selected(1) + " " + selected(3));
        assertEquals("结算（3）", text(c, R.id.tv_jxsr));
        tap(c, "全选"); // everything was selected: all off
        assertEquals("0 0 0", selected(1) + " " + selected(2) + " " + selected(3));
        // With every row off, the total is 0.00.
        assertEquals("总计：¥0.00", text(c, R.id.tv_zsji));
    }

    @Test
    public void checkoutCreatesOrdersAndWechatFailureLandsOnPayOrder() {
        OrderConfirmAct o = checkout();
        // The default address of user 1. Picking another entry in the address book replaces both
        // name and phone.
        assertEquals("张小美 13800000001", text(o, R.id.add_name_phone));
        assertEquals("¥188.80", text(o, R.id.order_amount));
        tap(o, "收货地址");
        Intent req = next();
        Activity book = follow(req);
        tap(book, "张妈妈 13900001111");
        result(o, req, book);
        assertEquals("张妈妈 13900001111", text(o, R.id.add_name_phone));
        type(row(o, "¥89.00"), R.id.et, "请发顺丰"); // the note of the first store
        tap(o, "提交订单");
        // The cart spans two stores, so submitting makes two orders. The first carries the picked
        // consignee, the note and WAITPAY, and the selected cart rows are removed.
        List<JsonObject> made = orders(1);
        assertEquals(2, made.size());
        assertEquals("张妈妈|请发顺丰|WAITPAY", s(made.get(0), "consignee") + "|" + s(made.get(0), "user_note") + "|"
                + s(made.get(0), "order_status_code"));
        assertTrue(rows("cart", r -> n(r, "selected") == 1).isEmpty());
        // A WeChat result of -1 counts as failure and starts PayOrderAct for the first order's
        // order_sn.
        wechatResult(-1);
        Intent failed = next();
        assertEquals(s(made.get(0), "order_sn"), failed.getStringExtra("order_sn"));
        PayOrderAct p = follow(failed);
        assertTrue(find(p, "支付失败，请重新支付").isShown());
    }

    @Test
    public void balanceCoveringAllPaysAtOnce() {
        login("13800000001", "123456");
        // buy_now skips the cart. Turning the balance on covers goods 2 at quantity 1 entirely, so
        // the amount drops to 0.00 and submitting goes straight to PaySucAct.
        OrderConfirmAct o = open(OrderConfirmAct.class, "buy_now", "buy_now", "goods_id", "2", "num", "1");
        click(o, R.id.img_balance);
        assertEquals("¥0.00", text(o, R.id.order_amount));
        tap(o, "提交订单");
        assertEquals("PaySucAct", target(next()));
        assertEquals("WAITSEND", s(orders(1).get(0), "order_status_code"));
        // The order is already WAITSEND and user 1's balance is 238.60, with no payment app
        // involved.
        assertEquals("238.60", s(rows("users", u -> n(u, "user_id") == 1).get(0), "user_money"));
    }

    @Test
    public void checkoutWithoutAddressIsRefused() {
        login("13800000003", "123456");
        tap(open(OrderConfirmAct.class, "buy_now", "buy_now", "goods_id", "2", "num", "1"), "提交订单");
        // User 3 has no address, so the order is refused before anything is written.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertTrue(orders(3).isEmpty());
    }

    @Test
    public void couponPickedAtCheckoutDiscountsTheOrder() {
        OrderConfirmAct o = checkout();
        // One coupon is usable on the 188.80 cart. It takes 10 off (178.80), and choosing 不使用优惠券
        // restores 188.80.
        assertEquals("1张可用", text(o, R.id.tv_keys_cupoons));
        pickCoupon(o, "全场商品可用");
        assertEquals("-¥10", text(o, R.id.tv_ksyscu_money));
        assertEquals("¥178.80", text(o, R.id.order_amount));
        pickCoupon(o, "不使用优惠券");
        assertEquals("¥188.80", text(o, R.id.order_amount));
        pickCoupon(o, "全场商品可用");
        tap(o, "提交订单");
        // The coupon is marked used only on submit, after it was picked again last.
        assertEquals(1, n(rows("user_coupons", c -> n(c, "id") == 1).get(0), "used"));
    }

    /** Opens the checkout's coupon picker, taps the word and hands the answer back. */
    private static void pickCoupon(OrderConfirmAct o, String word) {
        tap(o, "优惠券");
        Intent req = next();
        Activity picker = follow(req);
        tap(picker, word);
        // result passes the picker's choice back to the checkout, which reprices from it.
        result(o, req, picker);
    }

    @Test
    public void beautyCouponOnlyForBeautyGoods() {
        login("13800000001", "123456");
        // Goods 2 at quantity 7 list only the all-goods coupon, while goods 4 at quantity 2 also
        // list the beauty coupon.
        String food = pickerFor("2", "7");
        assertTrue(food, food.contains("全场商品可用") && !food.contains("美妆个护类商品可用"));
        String beauty = pickerFor("4", "2");
        assertTrue(beauty, beauty.contains("美妆个护类商品可用"));
    }

    /** What the checkout's coupon picker lists when buying the goods now. */
    private static String pickerFor(String goodsId, String num) {
        tap(open(OrderConfirmAct.class, "buy_now", "buy_now", "goods_id", goodsId, "num", num), "优惠券");
        return shown(follow(next()));
    }

    @Test
    public void companyInvoiceNeedsNameAndTaxIdAndGoesWithOrder() {
        OrderConfirmAct o = checkout();
        tap(o, "发票");
        Intent req = next();
        Activity f = follow(req);
        tap(f, "开具发票");
        // Choosing 单位 makes the company fields required. With only phone and mail filled in, 确定 is
        // refused with 请输入单位信息.
        tap(f, "单位");
        type(f, R.id.et_phone, "13800000001");
        type(f, R.id.et_mail, "a@example.com");
        tap(f, "确定");
        assertEquals("请输入单位信息", ShadowToast.getTextOfLatestToast());
        type(f, R.id.et_fa_piao_company, "示例科技有限公司");
        type(f, R.id.et_fa_piao_taxpayer, "91440300MA5TEST01");
        tap(f, "确定");
        // The invoice choice travels with the order and is stored as an invoice object holding the
        // title and company.
        result(o, req, f);
        assertEquals("单位", text(o, R.id.tv_fapc));
        tap(o, "提交订单");
        JsonObject invoice = orders(1).get(0).getAsJsonObject("invoice");
        assertEquals("单位|示例科技有限公司", s(invoice, "invoice_title") + "|" + s(invoice, "invoice_company"));
    }

    @Test
    public void alipayFailureLandsOnPayOrderWithBanner() throws Exception {
        OrderConfirmAct o = checkout();
        tap(o, "支付宝支付");
        tap(o, "提交订单");
        // The Alipay result arrives asynchronously, so the test waits for the failure toast before
        // reading the started intent.
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Intent failed = next();
        assertEquals("alipay", failed.getStringExtra("paytype"));
        PayOrderAct p = follow(failed);
        assertEquals("支付结果", text(p, R.id.tv_title));
        // A failed payment leaves the order at WAITPAY.
        assertEquals("WAITPAY", s(orders(1).get(0), "order_status_code"));
    }

    @Test
    public void payExistingOrderThenWechatSuccess() {
        login("13800000001", "123456");
        PayOrderAct p = open(PayOrderAct.class, "order_sn", "202405100930120001");
        assertEquals("¥29.90", text(p, R.id.tv_pay_price));
        tap(p, "立即支付", 1); // the title reads it too
        pay("202405100930120001");
        // A result of 0 counts as success, unlike -1 above, and moves order 1 to WAITSEND.
        wechatResult(0);
        assertEquals("PaySucAct", target(next()));
        assertEquals("WAITSEND", s(rows("orders", r -> n(r, "order_id") == 1).get(0), "order_status_code"));
    }

    @Test
    public void paySuccessOpensOrdersOrCloses() {
        login("13800000001", "123456");
        PaySucAct s = open(PaySucAct.class);
        // 查看订单 starts MyOrderAct2 and finishes the page. 返回首页 only finishes it and starts nothing.
        tap(s, "查看订单");
        assertEquals("MyOrderAct2", target(next()));
        assertTrue(s.isFinishing());
        s = open(PaySucAct.class);
        tap(s, "返回首页");
        assertTrue(s.isFinishing());
        assertEquals(null, next());
    }
}

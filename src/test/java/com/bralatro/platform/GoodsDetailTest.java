/*
 * Drives the goods detail screen and the screens it leads to, and checks each one against the text
 * on screen and the rows written to the test store. Most tests sign in through detail(), open
 * GoodsDetailAct for a goods id and type, and tap through a bottom sheet found by sheet(). They
 * then take the started intent with next() and open it with follow(). The checkout tests go on to
 * pay an order found by user and amount and feed in a payment result. Then they check the user
 * level, shop rows and preferences that the payment changed.
 */
package com.bralatro.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.bralatro.platform.activity.CartAct;
import com.bralatro.platform.activity.FansZunXiangAct;
import com.bralatro.platform.activity.GoodsCommentAct;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.fragment.GoodsCommentFra;
import com.bralatro.platform.utils.PreferenceUtil;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Goods detail. */
public class GoodsDetailTest extends ShopUiTest {

    /**
     * Each call logs in again with the same number before opening, and passes id and type as
     * string extras, so the rows checked later with user_id 1 belong to this account.
     */
    private GoodsDetailAct detail(String id, String type) {
        login("13800000001", "123456");
        return open(GoodsDetailAct.class, "id", id, "type", type);
    }

    @Test
    public void detailShowsGoodsCouponsAndReviewTab() {
        assertNull(find(detail("13", "0"), "赚")); // no specs: the earn line keeps its hidden default
        GoodsDetailAct a = detail("7", "0");
        assertEquals("素衣坊 碎花棉麻连衣裙", text(a, R.id.tv_goods_con));
        assertEquals("库存85件", text(a, R.id.tv_goods_detail_stock));
        assertEquals("满99减10", text(a, R.id.tv_qr1));
        assertEquals("商品评价(2)", text(a, R.id.tv_com_num));
        tap(a, "评价");
        // Idling the main looper for a second lets the work queued by the tab tap run before the
        // fragment manager is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Index 1 relies on the reviews fragment being the second fragment added to the activity's
        // manager.
        Fragment reviews = a.getSupportFragmentManager().getFragments().get(1);
        assertTrue(reviews instanceof GoodsCommentFra);
        assertNotNull(find(reviews.getView(), "碎花裙配小白鞋，周末出游超出片。")); // a community post, newest first
    }

    @Test
    public void specDialogAddsChosenSpecAndNumberToCart() {
        GoodsDetailAct a = detail("7", "0");
        tap(a, "加入购物车");
        View d = sheet(a);
        tap(d, "雾蓝");
        tap(d, "M");
        tap(d, "＋");
        assertEquals("已选颜色:雾蓝 尺码:M", text(d, R.id.tv_gvge));
        tap(d, "加入购物车");
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4", a.cartNum.getText().toString()); // a fourth cart line
        // The new row is found by item_id 11, the item that the 雾蓝 and M choice maps to in the
        // test data, and its num has to reflect the plus tap.
        assertEquals(2, n(rows("cart", r -> n(r, "item_id") == 11).get(0), "num"));
        tap(a, "购物车");
        started(a, CartAct.class);
    }

    @Test
    public void cartAddStoppedWithoutSpecOrStock() {
        GoodsDetailAct a = detail("7", "0");
        tap(a, "加入购物车");
        View d = sheet(a);
        tap(d, "雾蓝");
        tap(d, "L"); // 雾蓝 L is not sold: the dialog keeps no item
        tap(d, "加入购物车");
        // The sheet still showing is the only sign that the add was refused, because no item
        // matched the chosen pair.
        assertTrue(d.isShown());
        a = open(GoodsDetailAct.class, "id", "5", "type", "0");
        tap(a, "加入购物车");
        d = sheet(a);
        tap(d, "20片装");
        // For a chosen item with zero stock, the stock warning takes the place of the chosen-spec
        // text.
        assertEquals("当前选择库存为0", text(d, R.id.tv_gvge));
        tap(d, "加入购物车");
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // The count covers every cart row, so neither refused add may write one: the table keeps
        // exactly the three rows it held before.
        assertEquals(3, rows("cart", r -> true).size());
    }

    @Test
    public void buyNowAndJoinGroupOpenCheckout() {
        GoodsDetailAct a = detail("1", "0");
        tap(a, "立即购买");
        View d = sheet(a);
        tap(d, "30袋装");
        assertEquals("立即购买", text(d, R.id.add));
        tap(d, "立即购买");
        Intent i = next();
        assertEquals("OrderConfirmAct", target(i));
        // The four extras are joined with bars so that one assertion reports them all; item 2 is
        // the id of the 30-pack choice for goods 1.
        assertEquals("buy_now|1|2|1", i.getStringExtra("buy_now") + "|" + i.getStringExtra("goods_id") + "|"
                + i.getStringExtra("item_id") + "|" + i.getStringExtra("num"));
        a = open(GoodsDetailAct.class, "id", "3", "type", "0");
        assertEquals("2人正在拼单", text(a, R.id.tv_cjtr_num));
        tap(a, "2人正在拼单");
        // The group list opens as a plain dialog rather than a bottom sheet, so its button is
        // searched in the window's decor view.
        Dialog groups = ShadowDialog.getLatestDialog();
        tap(groups.getWindow().getDecorView(), "去参团");
        // Joining a group reopens the spec sheet, whose buy button then carries group_id 1,
        // group_state 1 and item 3 to checkout.
        tap(sheet(a), "立即购买");
        i = next();
        assertEquals("1|1|3", i.getStringExtra("group_id") + "|" + i.getStringExtra("group_state") + "|" + i.getStringExtra("item_id"));
    }

    @Test
    public void giftPackCheckoutUnlocksOwnerWhenPaid() {
        GoodsDetailAct a = detail("11", "2");
        assertEquals("立即购买 升级店主", a.bottomTv2.getText().toString());
        tap(a, "立即购买 升级店主");
        View d = sheet(a);
        tap(d, "食品礼包");
        tap(d, "立即购买");
        Intent i = next();
        assertTrue(i.getBooleanExtra("is_y_x", false));
        tap(follow(i), "提交订单");
        // The order number comes from the store, picked out by user 1 and the 398.00 total, and is
        // then handed to pay.
        String sn = s(rows("orders", o -> n(o, "user_id") == 1 && s(o, "order_amount").equals("398.00")).get(0), "order_sn");
        pay(sn);
        // A result code of 0 goes to the payment callback, and the PaySucAct that follows shows it
        // was taken as success.
        wechatResult(0);
        assertEquals("PaySucAct", target(next()));
        // Paying for the gift pack must set both the stored preference flag and the static
        // MainActivity.isStoreer, raise the user to level 2 and add exactly one shop row.
        assertTrue(PreferenceUtil.getBoolean("isidmvh", false) && MainActivity.isStoreer);
        assertEquals(2, n(rows("users", u -> n(u, "user_id") == 1).get(0), "user_level"));
        assertEquals(1, rows("shops", r -> n(r, "user_id") == 1).size());
    }

    @Test
    public void giftPackFromUpgradeTabOpensMyStore() {
        login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "升级店长");
        while (next() != null) { // what the start asked for
            // Every pending start is drained, with idling in between, so the later next() returns
            // the detail screen started by the picture tap and not a leftover.
            idle();
        }
        click(main, R.id.iv_yjxr1); // the gift pack's picture
        GoodsDetailAct a = follow(next());
        tap(a, "立即购买 升级店主");
        tap(sheet(a), "食品礼包");
        tap(sheet(a), "立即购买");
        tap(follow(next()), "提交订单");
        pay(s(rows("orders", o -> n(o, "user_id") == 1 && s(o, "order_amount").equals("398.00")).get(0), "order_sn"));
        wechatResult(0);
        assertEquals("PaySucAct", target(next()));
        main = Robolectric.buildActivity(MainActivity.class).setup().get(); // the main screen as it opens next
        tap(main, "我的店");
        String shown = shown(main);
        // After the upgrade, the my-store tab shows the shop name, zero earnings for the month and
        // in total, and user 1's invite code.
        assertTrue(shown, shown.contains("张小美的小店") && shown.contains("0.00|本月预估|0.00|累计收益") && shown.contains("我的邀请码：Y00001"));
    }

    @Test
    public void favouriteTogglesOnAndBack() {
        GoodsDetailAct a = detail("7", "0");
        tap(a, "收藏");
        assertEquals("已收藏", text(a, R.id.tv_coll));
        // The tap writes the collections row and the second tap deletes it, so the count for user
        // 1 and target 7 goes to 1 and back to 0.
        assertEquals(1, rows("collections", r -> n(r, "user_id") == 1 && n(r, "target_id") == 7).size());
        tap(a, "已收藏");
        assertEquals("收藏", text(a, R.id.tv_coll));
        assertEquals(0, rows("collections", r -> n(r, "user_id") == 1 && n(r, "target_id") == 7).size());
    }

    @Test
    public void claimCouponFromDetail() {
        GoodsDetailAct a = detail("1", "0");
        tap(a, "领券");
        View d = sheet(a);
        tap(d, "立即领取");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(find(d, "去使用"));
        // r.has is tested first so that rows without a coupon_id are skipped before n reads the
        // field.
        assertEquals(1, rows("user_coupons", r -> n(r, "user_id") == 1 && r.has("coupon_id") && n(r, "coupon_id") == 1).size());
    }

    @Test
    public void ownerShelvesAndSellsFromDetail() throws Exception {
        login("13800000002", "123456");
        // The static store-owner flag is set directly, so the detail screen renders the owner's
        // shelve and sell controls.
        MainActivity.isStoreer = true;
        GoodsDetailAct a = open(GoodsDetailAct.class, "id", "7", "type", "0");
        // The sell label carries the earning on a second line, and the same string is tapped later
        // to open the bottom dialog.
        assertEquals("卖\n赚16.00", a.bottomTv2.getText().toString());
        tap(a, "上架");
        assertEquals("已上架", a.tvUhjw.getText().toString());
        assertEquals(1, rows("shop_goods", r -> n(r, "shop_id") == 1 && n(r, "goods_id") == 7).size());
        tap(a, "已上架");
        assertEquals("上架", a.tvUhjw.getText().toString());
        assertEquals(0, rows("shop_goods", r -> n(r, "shop_id") == 1 && n(r, "goods_id") == 7).size());
        tap(a, "卖\n赚16.00");
        // The dialog is not added in the same step as the tap, so await waits for it before the
        // assertion.
        await(() -> a.baseBottomDialog.isAdded());
        assertTrue(a.baseBottomDialog.isAdded());
    }

    @Test
    public void reviewsLikeAndFilterByLabel() {
        login("13800000001", "123456");
        GoodsCommentAct c = open(GoodsCommentAct.class, GoodsCommentAct.goodsId, "1");
        int[] all = new int[2], pictures = new int[2];
        // Equal screen y positions of the two label chips show that they sit side by side in one
        // row and are not stacked.
        find(c, "全部(5)").getLocationOnScreen(all);
        find(c, "有图(4)").getLocationOnScreen(pictures);
        assertEquals("labels flow as chips", all[1], pictures[1]);
        String post = "本周坚果礼盒销量第一，快分享给你的粉丝吧。"; // newest: a community post (id 8)
        View grid = row(c, post).findViewById(R.id.rv2);
        assertEquals("its one picture", 1, ((RecyclerView) grid).getAdapter().getItemCount());
        // Like buttons are found by their current count, so the first tap targets 0 and the second
        // targets 1 on the same post.
        tap(row(c, post), "0");
        assertEquals("1", text(row(c, post), R.id.tv_like));
        assertEquals(1, rows("praises", p -> n(p, "forum_id") == 8 && n(p, "user_id") == 1).size());
        tap(row(c, post), "1");
        assertEquals("0", text(row(c, post), R.id.tv_like));
        // Unliking deletes the praise row instead of leaving a marked row behind.
        assertTrue(rows("praises", p -> n(p, "forum_id") == 8).isEmpty());
        String review = "第二次回购了，孩子很喜欢。"; // an order review (comment 10) with 4 likes
        ((RecyclerView) grid.getParent().getParent()).scrollToPosition(0); // a person scrolls back up to the labels
        slide(c);
        tap(c, "回购(1)");
        assertNotNull(find(c, review));
        assertNull(find(c, post));
        // The review starts with 4 likes, so its like button is found by the text 4.
        tap(row(c, review), "4");
        tap(c, "回购(1)"); // reloads: the like is counted on the review it was given to
        // The expected 5 is the seeded 4 plus this user's like, read after the reload.
        assertEquals("5", text(row(c, review), R.id.tv_like));
        // Praises of order reviews use the same forum_id column, keyed here by comment 10.
        assertEquals(1, rows("praises", p -> n(p, "forum_id") == 10 && n(p, "user_id") == 1).size());
    }

    @Test
    public void licencePageOpensOnlyAfterRightCaptcha() throws Exception {
        GoodsDetailAct a = detail("1", "0");
        tap(a, "品牌经营商");
        Object brand = follow(next());
        assertEquals("山野小馆", text(brand, R.id.tv_brand_name));
        tap(brand, "商家食品经营许可证");
        follow(next());
        Dialog captcha = ShadowDialog.getLatestDialog();
        View code = captcha.findViewById(R.id.iv_imgcode);
        ((EditText) captcha.findViewById(R.id.et_code)).setText("0000");
        tap(captcha, "确定");
        assertEquals("验证码不一致！", ShadowToast.getTextOfLatestToast());
        // A wrong code leaves the captcha open, and the null from next() shows that no page was
        // started.
        assertTrue(captcha.isShowing());
        assertNull(next());
        // The image view keeps the right code in a field named code, and reflection reads it so
        // that the second attempt matches.
        java.lang.reflect.Field f = code.getClass().getDeclaredField("code");
        f.setAccessible(true);
        ((EditText) captcha.findViewById(R.id.et_code)).setText((String) f.get(code));
        tap(captcha, "确定");
        Intent web = next();
        assertEquals("CommonWebAct", target(web));
        // The licence page loads the brand's image path under the stub server's base URL.
        assertEquals(server.baseUrl() + "img/lic_b1.png", web.getStringExtra("url"));
    }

    @Test
    public void serviceGuaranteeFromServiceSheet() {
        GoodsDetailAct a = detail("1", "0");
        tap(a, "服务");
        tap(sheet(a), "了解更多");
        Object page = follow(next());
        assertEquals("示例平台服务保障", text(page, R.id.tv_title));
        assertNotNull(find(page, "产地直采"));
    }

    @Test
    public void redEnvelopePacksPlaceUnpaidOrders() throws Exception {
        login("13800000001", "123456");
        CartAct cart = open(CartAct.class);
        tap(cart, "更多优惠");
        tap(cart, "红包套餐");
        Object packs = follow(next());
        tap(packs, "19.9元红包包");
        // Choosing the 19.9 pack puts its price on the buy button, and that label is then tapped.
        assertEquals("限时优惠¥19.90", text(packs, R.id.btn));
        tap(packs, "限时优惠¥19.90");
        Object pay = follow(next());
        tap(pay, "支付宝支付");
        tap(pay, "立即支付");
        // The payment attempt ends with the 支付失败 toast, yet the red_orders row for pack 2 is still
        // written, unpaid.
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows("red_orders", r -> n(r, "red_id") == 2 && n(r, "pay_status") == 0).size());
        GoodsDetailAct a = open(GoodsDetailAct.class, "id", "1", "type", "0");
        tap(a, "福利");
        Object month = follow(next());
        assertEquals("券后特价¥19.90", text(month, R.id.tv_pric));
        tap(month, "立即开通");
        tap(follow(next()), "立即支付");
        // The monthly offer reached from 福利 places an order for pack 3 with an empty pay_code.
        assertEquals(1, rows("red_orders", r -> n(r, "red_id") == 3 && s(r, "pay_code").isEmpty()).size());
    }

    @Test
    public void fanCardOrderPlaced() {
        login("13800000001", "123456");
        FansZunXiangAct f = open(FansZunXiangAct.class);
        assertEquals("开卡即得", text(f, R.id.tv1));
        tap(f, "立即购买");
        // No payment step follows: tapping buy shows the success toast at once and adds one
        // fan_card_orders row for user 1.
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows("fan_card_orders", r -> n(r, "user_id") == 1).size());
    }
}

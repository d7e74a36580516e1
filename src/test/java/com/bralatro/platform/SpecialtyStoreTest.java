/*
 * Drives the regional-specialty, brand-store, invite-fans, broken-size clearance and old
 * goods-detail screens under Robolectric, then checks on-screen text, started intents, toasts and
 * rows in the test server's store. Five of the six tests first sign in with user1() or owner();
 * the old detail page test opens its screen with no sign-in. Where a tap starts another activity,
 * the test reads the started intent and opens that screen itself with the extras the intent
 * carries. It then checks the next step on that screen.
 */
package com.bralatro.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.bralatro.platform.activity.AreaFoodsAct;
import com.bralatro.platform.activity.AreaFoodsDetailAct;
import com.bralatro.platform.activity.DuanMaQingCAct;
import com.bralatro.platform.activity.FuwuBaoZhangAct;
import com.bralatro.platform.activity.GoodsCommentAct;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.activity.GoodsDetailAct2;
import com.bralatro.platform.activity.InviteZhuanXiangAct;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.activity.StoreDetailAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/** Regional specialties, the brand store page, invite-fans goods, broken-size clearance, the old detail page. */
public class SpecialtyStoreTest extends ScreenTestBase {

    @Test
    public void choosingARegionShowsItsSpecialties() {
        user1();
        AreaFoodsAct a = open(AreaFoodsAct.class);
        String s = shown(a);
        // The first assertion checks the region names in their order along with one sample good
        // and its sales count.
        assertTrue(s, s.contains("新疆 | 江西 | 陕西 | 云南") && s.contains("新疆坚果") && s.contains("2300人已买"));
        tap(root(a), "江西");
        AreaFoodsDetailAct d = open(AreaFoodsDetailAct.class, "id", started(a, AreaFoodsDetailAct.class).getStringExtra("id"), "name", "江西");
        s = shown(d);
        assertTrue(s, s.contains("果园记 赣南脐橙 新鲜当季") && !s.contains("新疆坚果"));
    }

    @Test
    public void brandStoreShowsItsSaleAndClaimsACouponOnce() {
        user1();
        // The key is StoreDetailAct's own brand_id constant, so the extra name always matches what
        // the screen reads.
        StoreDetailAct a = open(StoreDetailAct.class, StoreDetailAct.brand_id, "2");
        String s = shown(a);
        assertTrue(s, s.contains("在售商品3件|2750人已买") && s.contains("立减70.00元") && s.contains("沁颜 满100减15"));
        click(inRow(root(a), "沁颜 满100减15", 0));
        assertEquals("领取成功", toast());
        // The second tap on the same coupon must be refused, and the store must still hold exactly
        // one user_coupons row for coupon 4. has() is checked before get() so that rows without a
        // coupon_id are skipped rather than throwing.
        click(inRow(root(a), "沁颜 满100减15", 0));
        assertEquals("您已领取过该优惠券", toast());
        assertEquals(1, server.store.rows("user_coupons", r -> r.has("coupon_id") && r.get("coupon_id").getAsInt() == 4).size());
    }

    @Test
    public void brandStoreSortTabsReorderItsGoods() {
        user1();
        StoreDetailAct a = open(StoreDetailAct.class, StoreDetailAct.brand_id, "2");
        // The default order of this brand's goods is 6, 5, 4.
        assertEquals(List.of(6, 5, 4), ids(a));
        // taps and orders are parallel arrays, and each tap's expected id order is checked right
        // after it. The second "价格" tap turns 4,5,6 into 6,5,4, and "上新" leaves only goods 5.
        String[] taps = {"销量", "价格", "价格", "上新"};
        List<?>[] orders = {List.of(5, 6, 4), List.of(4, 5, 6), List.of(6, 5, 4), List.of(5)};
        for (int k = 0; k < taps.length; k++) {
            tap(root(a), taps[k]);
            // The message is the tab label, so a failure names the tab that gave the wrong order.
            assertEquals(taps[k], orders[k], ids(a));
        }
    }

    private static List<Integer> ids(StoreDetailAct a) {
        // The ids are read from the adapter's data list, so this is the order the adapter holds,
        // not the order views were laid out.
        return a.mAdapter.getData().stream().map(g -> g.getGoods_id()).collect(Collectors.toList());
    }

    @Test
    public void inviteFansGoodsShowTheFeaturedCouponAndShareToEarn() throws Exception {
        owner();
        InviteZhuanXiangAct a = open(InviteZhuanXiangAct.class);
        String s = shown(a);
        assertTrue(s, s.contains("20元") && s.contains("推广文案 | 换季干燥") && s.contains("18人已分享"));
        // The today block has to start GoodsDetailAct for goods 4.
        click(tappable(root(a), R.id.layout_invite_zhuanxiang_today));
        assertEquals("4", started(a, GoodsDetailAct.class).getStringExtra("id"));
        tapInRow(root(a), "法式复古 宽松显瘦", "分享");
        View sheet = sheet(a);
        assertTrue(shown(a).contains("19人已分享"));
        assertEquals(19, server.store.find("invite_goods", "goods_id", 7).get("share_sum").getAsInt());
        tap(sheet, "复制链接");
        assertTrue(shelved(7));
    }

    @Test
    public void brokenSizeClearanceSortsByPriceAndFiltersBySize() {
        user1();
        MainActivity home = open(MainActivity.class);
        tap(home.findViewById(R.id.rv_main_sub1_navigation), "断码清仓");
        // The tap must start DuanMaQingCAct; the test then opens that screen fresh to work with
        // it.
        started(home, DuanMaQingCAct.class);
        DuanMaQingCAct a = open(DuanMaQingCAct.class);
        assertTrue(shown(a).contains("女装清仓 | 素衣坊 碎花棉麻连衣裙 | 运动鞋断码 | 步履 轻跑缓震运动鞋"));
        click(inRow(root(a), "女装清仓", R.id.item));
        // The clearance row for "女装清仓" leads to the brand store with brand_id "6".
        assertEquals("6", started(a, StoreDetailAct.class).getStringExtra(StoreDetailAct.brand_id));
        View list = a.findViewById(R.id.rv2);
        // The first "价格" tap puts the dress above the shoes. The label then reads "价格↑", and
        // tapping it reverses that order.
        tap(root(a), "价格");
        String s = shown(list);
        assertTrue(s, s.indexOf("素衣坊 碎花棉麻连衣裙") < s.indexOf("步履 轻跑缓震运动鞋"));
        tap(root(a), "价格↑");
        s = shown(list);
        assertTrue(s, s.indexOf("步履 轻跑缓震运动鞋") < s.indexOf("素衣坊 碎花棉麻连衣裙"));
        tap(root(a), "尺码");
        // The size picker is a PopupWindow, not a dialog, so its content is taken from the
        // application's latest popup.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(pop, "39");
        tap(pop, "确定");
        // Confirming size 39 must hide the fl_duanma_fra overlay and leave only the running shoes
        // in the list.
        assertEquals(View.GONE, a.findViewById(R.id.fl_duanma_fra).getVisibility());
        s = shown(list);
        assertTrue(s, s.contains("步履 轻跑缓震运动鞋") && !s.contains("素衣坊 碎花棉麻连衣裙"));
    }

    @Test
    public void oldDetailPageOpensCommentsAndServices() throws Exception {
        // No sign-in happens here; the page is opened for goods "1" alone.
        GoodsDetailAct2 a = open(GoodsDetailAct2.class, "id", "1");
        tap(root(a), "评价");
        assertEquals("1", started(a, GoodsCommentAct.class).getStringExtra(GoodsCommentAct.goodsId));
        tap(root(a), "服务");
        // "服务" opens a sheet whose "了解更多" must start FuwuBaoZhangAct.
        tap(sheet(a), "了解更多");
        started(a, FuwuBaoZhangAct.class);
    }
}

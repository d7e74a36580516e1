package com.bralatro.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bralatro.platform.activity.AreaFoodsAct;
import com.bralatro.platform.activity.AreaFoodsDetailAct;
import com.bralatro.platform.activity.DuanMaQingCAct;
import com.bralatro.platform.activity.FuwuBaoZhangAct;
import com.bralatro.platform.activity.GoodsCommentAct;
import com.bralatro.platform.activity.GoodsDetailAct2;
import com.bralatro.platform.activity.InviteZhuanXiangAct;
import com.bralatro.platform.activity.StoreDetailAct;
import com.bralatro.platform.bean.CartMayLikeBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** J26–J28, J40, J41: regional specialties, the brand store page, invite-fans goods, broken-size clearance, the old detail page. */
public class SpecialtyStoreTest extends ScreenTestBase {

    @Test
    public void choosingARegionShowsItsSpecialties() {
        login("13800000001", "123456");
        AreaFoodsAct a = open(AreaFoodsAct.class);
        View root = a.getWindow().getDecorView();
        String s = shown(root);
        assertTrue(s, s.contains("新疆 | 江西 | 陕西 | 云南") && s.contains("新疆坚果") && s.contains("2300人已买"));
        tap(root, "江西");
        Intent i = next(a);
        assertEquals("2", i.getStringExtra("id"));
        AreaFoodsDetailAct d = open(AreaFoodsDetailAct.class, "id", "2", "name", i.getStringExtra("name"));
        s = shown(d);
        assertTrue(s, s.contains("江西") && s.contains("果园记 赣南脐橙 新鲜当季") && !s.contains("新疆坚果"));
    }

    @Test
    public void brandStoreShowsItsSaleAndClaimsACouponOnce() {
        login("13800000001", "123456");
        StoreDetailAct a = open(StoreDetailAct.class, StoreDetailAct.brand_id, "2");
        View root = a.getWindow().getDecorView();
        String s = shown(root);
        assertTrue(s, s.contains("在售商品3件|2750人已买") && s.contains("立减70.00元") && s.contains("沁颜 满100减15"));
        click(inRow(root, "沁颜 满100减15", 0));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        click(inRow(root, "沁颜 满100减15", 0));
        assertEquals("您已领取过该优惠券", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store.rows("user_coupons", r -> r.has("coupon_id") && r.get("coupon_id").getAsInt() == 4
                && r.get("user_id").getAsInt() == 1).size());
    }

    @Test
    public void brandStoreSortTabsReorderItsGoods() {
        login("13800000001", "123456");
        StoreDetailAct a = open(StoreDetailAct.class, StoreDetailAct.brand_id, "2");
        View header = a.getWindow().getDecorView();
        assertEquals(List.of(6, 5, 4), ids(a.mAdapter.getData()));
        tap(header, "销量");
        assertEquals(List.of(5, 6, 4), ids(a.mAdapter.getData()));
        tap(header, "价格");
        assertEquals(List.of(4, 5, 6), ids(a.mAdapter.getData()));
        tap(header, "价格");
        assertEquals(List.of(6, 5, 4), ids(a.mAdapter.getData()));
        tap(header, "上新");
        assertEquals(List.of(5), ids(a.mAdapter.getData()));
    }

    private static List<Integer> ids(List<CartMayLikeBean.ResultBean> rows) {
        return rows.stream().map(CartMayLikeBean.ResultBean::getGoods_id).collect(Collectors.toList());
    }

    @Test
    public void inviteFansGoodsShowTheFeaturedCouponAndShareToEarn() throws Exception {
        owner();
        InviteZhuanXiangAct a = open(InviteZhuanXiangAct.class);
        View root = a.getWindow().getDecorView();
        String s = shown(root);
        assertTrue(s, s.contains("推广文案 | 换季干燥") && s.contains("20元") && s.contains("18人已分享"));
        click(tappable(root, R.id.layout_invite_zhuanxiang_today));
        assertEquals("4", next(a).getStringExtra("id"));
        click(inRow(root, "法式复古 宽松显瘦", R.id.btn_share_earn));
        View sheet = sheet(a);
        assertTrue(shown(root).contains("19人已分享"));
        assertEquals(19, server.store.find("invite_goods", "goods_id", 7).get("share_sum").getAsInt());
        click(sheet.findViewById(R.id.lly_copy));
        assertTrue(shelved(7));
    }

    @Test
    public void brokenSizeClearanceSortsByPriceAndFiltersBySize() {
        login("13800000001", "123456");
        DuanMaQingCAct a = open(DuanMaQingCAct.class);
        View root = a.getWindow().getDecorView();
        assertTrue(shown(root).contains("女装清仓 | 运动鞋断码"));
        View list = root.findViewById(R.id.rv2);
        tap(root, "价格");
        String s = shown(list);
        assertTrue(s, s.indexOf("素衣坊 碎花棉麻连衣裙") < s.indexOf("步履 轻跑缓震运动鞋"));
        tap(root, "价格↑");
        s = shown(list);
        assertTrue(s, s.indexOf("步履 轻跑缓震运动鞋") < s.indexOf("素衣坊 碎花棉麻连衣裙"));
        tap(root, "尺码");
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(inRow(pop, "39", R.id.tv));
        click(pop.findViewById(R.id.tv_ok));
        s = shown(list);
        assertTrue(s, s.contains("步履 轻跑缓震运动鞋") && !s.contains("素衣坊 碎花棉麻连衣裙"));
    }

    @Test
    public void oldDetailPageOpensCommentsAndServices() throws Exception {
        GoodsDetailAct2 a = open(GoodsDetailAct2.class);
        View root = a.getWindow().getDecorView();
        click(inRow(root, "", R.id.lly_comment));
        assertEquals(GoodsCommentAct.class.getName(), next(a).getComponent().getClassName());
        click(inRow(root, "", R.id.lly_service));
        click(sheet(a).findViewById(R.id.lly_more));
        assertEquals(FuwuBaoZhangAct.class.getName(), next(a).getComponent().getClassName());
    }
}

package com.bralatro.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bralatro.platform.activity.BrandsHaiGouAct;
import com.bralatro.platform.activity.BuyTogetherAct;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.activity.Sale99Act;
import com.bralatro.platform.activity.StoreDetailAct;
import com.bralatro.platform.activity.TodayHotAct;
import com.bralatro.platform.activity.TouTiaoAct;
import com.bralatro.platform.fragment.GoodsListGridFra;

import org.junit.Test;

/** J21–J25: today's rush, overseas buying, brand flash sales, group buys, the 9.9 sale. */
public class PromotionsTest extends ScreenTestBase {
    @Test
    public void todayRushShowsTodayAndTomorrowAndARowShareListsTheGoods() throws Exception {
        owner();
        TodayHotAct a = open(TodayHotAct.class, TodayHotAct.type, "0");
        View root = a.getWindow().getDecorView();
        String s = shown(root);
        assertTrue(s, s.contains("正在疯抢(7)") && s.contains("已抢126件") && s.contains("优选好物") && s.contains("今日拼团"));
        assertTrue(s, s.contains("明日预告(3)") && s.contains("山野小馆坚果节 买二送一"));
        click(inRow(root, "栖木家居 釉下彩陶瓷碗 4只装", R.id.tv_item_today_hot_share_));
        View sheet = sheet(a);
        assertTrue(shown(sheet).contains("赚5.00"));
        click(sheet.findViewById(R.id.lly_copy));
        assertTrue(shelved(10));
    }

    @Test
    public void aSelectedGoodsSharesThroughTheEventBus() throws Exception {
        owner();
        TodayHotAct a = open(TodayHotAct.class, TodayHotAct.type, "0");
        click(inRow(a.getWindow().getDecorView(), "沁颜 补水保湿面膜", R.id.iv_share));
        click(sheet(a).findViewById(R.id.lly_copy));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().contains("goods/5.html?shop_id=1"));
    }

    @Test
    public void overseasTabsListTheirOwnGoods() {
        login("13800000001", "123456");
        TodayHotAct a = open(TodayHotAct.class, TodayHotAct.type, "2");
        View[] pages = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GoodsListGridFra).map(f -> f.getView()).toArray(View[]::new);
        String buyer = shown(pages[0]);
        String taxFree = shown(pages[1]);
        assertTrue(buyer, buyer.contains("沁颜 补水保湿面膜") && !buyer.contains("栖木家居 麦饭石不粘炒锅 32cm"));
        assertTrue(taxFree, taxFree.contains("栖木家居 麦饭石不粘炒锅 32cm") && !taxFree.contains("沁颜 补水保湿面膜"));
        click(inRow(pages[1], "栖木家居 麦饭石不粘炒锅 32cm", R.id.img));
        Intent i = next(a);
        assertEquals(GoodsDetailAct.class.getName(), i.getComponent().getClassName());
        assertEquals("9", i.getStringExtra("id"));
    }

    @Test
    public void brandSalesListTodaysAndAnnounceTomorrows() {
        login("13800000001", "123456");
        BrandsHaiGouAct a = open(BrandsHaiGouAct.class);
        View root = a.getWindow().getDecorView();
        String s = shown(root);
        assertTrue(s, s.contains("今日疯抢(3)") && s.contains("沁颜补水季 全场低至6折") && s.contains("赚¥15.00"));
        assertTrue(s, s.contains("明日预告(3)") && s.contains("20:00开抢") && s.contains("步履跑鞋节 低至199"));
        click(inRow(root, "沁颜补水季 全场低至6折", R.id.rl_brands));
        Intent i = next(a);
        assertEquals(StoreDetailAct.class.getName(), i.getComponent().getClassName());
        assertEquals("2", i.getStringExtra("brand_id"));
    }

    @Test
    public void groupBuysShowTheirGroupsAndTheNoticeOpensHeadlines() {
        login("13800000001", "123456");
        BuyTogetherAct a = open(BuyTogetherAct.class, BuyTogetherAct.type, "0");
        View root = a.getWindow().getDecorView();
        String s = shown(root);
        assertTrue(s, s.contains("我和你拼了") && s.contains("今日参团2人") && s.contains("已团1286件"));
        click(withText(root, "橙子控正在拼果园记 赣南脐橙 新鲜当季，还差1人成团"));
        Intent i = next(a);
        assertEquals(TouTiaoAct.class.getName(), i.getComponent().getClassName());
        assertEquals("0", i.getStringExtra(TouTiaoAct.type));
        click(inRow(root, "两人成团 果园现摘", R.id.layout_item));
        assertEquals("3", next(a).getStringExtra("id"));
    }

    @Test
    public void nineSaleOwnerListsAndUnlistsARow() {
        owner();
        BuyTogetherAct a = open(BuyTogetherAct.class, BuyTogetherAct.type, "1");
        View root = a.getWindow().getDecorView();
        assertTrue(shown(root).contains("3260人已买"));
        click(inRow(root, "山野小馆 手撕面包 早餐整箱", R.id.tv_shangjw));
        assertTrue(shelved(2));
        TextView button = (TextView) inRow(root, "山野小馆 手撕面包 早餐整箱", R.id.tv_shangjw);
        assertEquals("已上架", button.getText().toString());
        click(button);
        assertFalse(shelved(2));
    }

    @Test
    public void sale99ShowsTheLowestPricedAndARowShareListsIt() throws Exception {
        owner();
        Sale99Act a = open(Sale99Act.class);
        View root = a.getWindow().getDecorView();
        String s = shown(root);
        assertTrue(s, s.contains("山野小馆 手撕面包 早餐整箱 | ¥ 9.90 | 赚 ¥ 2.90") && s.contains("2180人已购买"));
        click(inRow(root, "栖木家居 釉下彩陶瓷碗 4只装", R.id.img_share));
        click(sheet(a).findViewById(R.id.lly_copy));
        assertTrue(shelved(10));
    }
}

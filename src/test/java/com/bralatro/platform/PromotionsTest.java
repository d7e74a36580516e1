/*
 * Opens the promotion screens either as an ordinary user or, through owner, as the owner of shop
 * 1, and reads their text with ScreenTestBase.shown, whose separators are " | ". Row buttons are
 * followed to the activity they start or to the server change they cause. Owner shares and 上架 taps
 * are checked through shelved, which looks for a shop 1 row in shop_goods, so listing a goods must
 * be a server write and not only a label change.
 */
package com.bralatro.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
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

/** Today's rush, overseas buying, brand flash sales, group buys, the 9.9 sale. */
public class PromotionsTest extends ScreenTestBase {

    @Test
    public void todayRushShowsTodayAndTomorrowAndARowShareListsTheGoods() throws Exception {
        owner();
        // TodayHotAct.type selects the screen's mode: "0" here, and "2" for the overseas test
        // below.
        TodayHotAct a = open(TodayHotAct.class, TodayHotAct.type, "0");
        String s = shown(a);
        assertTrue(s, s.contains("正在疯抢(7)") && s.contains("已抢126件") && s.contains("优选好物") && s.contains("今日拼团"));
        assertTrue(s, s.contains("明日预告(3)") && s.contains("山野小馆坚果节 买二送一"));
        tapInRow(root(a), "栖木家居 釉下彩陶瓷碗 4只装", "分享");
        View sheet = sheet(a);
        assertTrue(shown(sheet).contains("赚5.00"));
        tap(sheet, "复制链接");
        // Copying the owner's share link lists goods 10 in shop 1.
        assertTrue(shelved(10));
        // a selected goods shares through ShowShareDialogEvent: its link is copied
        tapInRow(root(a), "沁颜 补水保湿面膜", "分享");
        tap(sheet(a), "复制链接");
        ClipboardManager cm = a.getSystemService(ClipboardManager.class);
        // The copied link carries the goods id and shop_id=1, the owner's shop.
        assertEquals("https://shop.example/goods/5.html?shop_id=1", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void overseasTabsListTheirOwnGoods() {
        user1();
        TodayHotAct a = open(TodayHotAct.class, TodayHotAct.type, "2");
        // The tabs are the GoodsListGridFra views in the fragment manager's order. Judging by the
        // goods each must hold, index 0 is the buyer tab and index 1 is the tax-free tab.
        View[] tabs = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GoodsListGridFra).map(f -> f.getView()).toArray(View[]::new);
        String buyer = shown(tabs[0]);
        String taxFree = shown(tabs[1]);
        assertTrue(buyer, buyer.contains("沁颜 补水保湿面膜") && !buyer.contains("栖木家居 麦饭石不粘炒锅"));
        assertTrue(taxFree, taxFree.contains("栖木家居 麦饭石不粘炒锅") && !taxFree.contains("沁颜 补水保湿面膜"));
        tap(root(a), "包税专区");
        slide(a);
        tapInRow(tabs[1], "栖木家居 麦饭石不粘炒锅", "立即购买");
        // Buying from the tax-free row opens goods 9.
        assertEquals("9", started(a, GoodsDetailAct.class).getStringExtra("id"));
    }

    @Test
    public void brandSalesListTodaysAndAnnounceTomorrows() {
        user1();
        BrandsHaiGouAct a = open(BrandsHaiGouAct.class);
        String s = shown(a);
        assertTrue(s, s.contains("今日疯抢(3)") && s.contains("沁颜补水季 全场低至6折") && s.contains("赚¥15.00"));
        assertTrue(s, s.contains("明日预告(3)") && s.contains("20:00开抢 | 步履跑鞋节 低至199"));
        // The brand row's rl_brands view carries the click, and it opens the store detail with
        // brand_id 2.
        click(inRow(root(a), "沁颜补水季", R.id.rl_brands));
        assertEquals("2", started(a, StoreDetailAct.class).getStringExtra("brand_id"));
    }

    @Test
    public void groupBuysShowTheirGroupsAndTheNoticeOpensHeadlines() {
        user1();
        BuyTogetherAct a = open(BuyTogetherAct.class, BuyTogetherAct.type, "0");
        String s = shown(a);
        assertTrue(s, s.contains("我和你拼了") && s.contains("今日参团2人") && s.contains("已团1286件"));
        tap(root(a), "橙子控正在拼果园记 赣南脐橙 新鲜当季，还差1人成团");
        // The group notice opens the headlines screen with type "0".
        assertEquals("0", started(a, TouTiaoAct.class).getStringExtra(TouTiaoAct.type));
        // layout_item is the row part that takes the click, and it opens goods 3.
        click(inRow(root(a), "两人成团 果园现摘", R.id.layout_item));
        assertEquals("3", started(a, GoodsDetailAct.class).getStringExtra("id"));
    }

    @Test
    public void nineSaleOwnerListsAndUnlistsARow() {
        owner();
        BuyTogetherAct a = open(BuyTogetherAct.class, BuyTogetherAct.type, "1");
        assertTrue(shown(a).contains("9.9特卖 | 分享 | 山野小馆 手撕面包 早餐整箱 | 3260人已买"));
        // 上架 works as a toggle. The first tap lists goods 2 in shop 1 and relabels the button 已上架,
        // and the second tap removes the row again.
        tapInRow(root(a), "山野小馆 手撕面包", "上架");
        assertTrue(shelved(2));
        TextView button = (TextView) inRow(root(a), "山野小馆 手撕面包", R.id.tv_shangjw);
        assertEquals("已上架", button.getText().toString());
        tapInRow(root(a), "山野小馆 手撕面包", "已上架");
        assertFalse(shelved(2));
    }

    @Test
    public void sale99ShowsTheLowestPricedAndARowShareListsIt() throws Exception {
        owner();
        Sale99Act a = open(Sale99Act.class);
        String s = shown(a);
        // The spaced pipes are shown's separators, so the price and the commission must be
        // adjacent texts in this order.
        assertTrue(s, s.contains("山野小馆 手撕面包 早餐整箱 | ¥ 9.90 | 赚 ¥ 2.90") && s.contains("2180人已购买"));
        tapInRow(root(a), "栖木家居 釉下彩陶瓷碗", "分享");
        tap(sheet(a), "复制链接");
        assertTrue(shelved(10));
    }
}

/*
 * Drives the search, goods-list, category and hot-list screens against the test server and checks
 * what they show, start, save and toast. Each test signs in first and opens its screen directly
 * through openSignedIn. The expected orders and counts come from the server's seeded goods,
 * brands, categories and carts. The search helper fires the keyboard's search action on the shared
 * et_sear field, so it works on both SearchAct and GoodsListAct. history reads the saved words
 * straight from the app's DAO session, not from the screen.
 */
package com.bralatro.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bralatro.platform.activity.GoodsClassificationAct;
import com.bralatro.platform.activity.GoodsListAct;
import com.bralatro.platform.activity.HotSelListAct;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.activity.SearchAct;
import com.bralatro.platform.bean.SearchBean;
import com.bralatro.platform.utils.PreferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import me.shaohui.bottomdialog.BaseBottomDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Search with its history, goods lists, categories, hot lists. */
public class SearchTest extends AppTestBase {

    private static <T extends Activity> T openSignedIn(Class<T> type, Intent intent) {
        // These screens are opened without MainActivity, so the static flag it would set is set
        // here from the same preference before the screen is created.
        MainActivity.isStoreer = PreferenceUtil.getBoolean("isidmvh", false); // as MainActivity sets it
        return open(type, intent);
    }

    /**
     * This is the content of whichever popup window the app showed last, so call it right after
     * the tap that opens the popup.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * This returns the saved words in the order loadAll yields them, so it checks both the
     * contents and the count of the search history.
     */
    private static List<String> history() {
        return ((App) RuntimeEnvironment.getApplication()).getDaoSession().getSearchBeanDao().loadAll()
                .stream().map(SearchBean::getName).collect(Collectors.toList());
    }

    private static void search(Activity act, String word) {
        EditText et = act.findViewById(R.id.et_sear);
        et.setText(word);
        // Firing IME_ACTION_SEARCH runs the same editor listener as the keyboard's search key, and
        // idle then lets the posted server reply and any started screen come through.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /**
     * Covers the full lifecycle of the history. An empty word only toasts. The same word searched
     * twice is saved once. Tapping a hot chip searches without saving. A second visit lists the
     * saved word. Confirmed deletion empties both the database and the chip list.
     */
    @Test
    public void searchKeepsHistory() {
        login("13800000001", "123456");
        SearchAct act = openSignedIn(SearchAct.class, new Intent());
        assertEquals("坚果|面膜|连衣裙|运动鞋|脐橙|炒锅", shown(act.findViewById(R.id.rv2)));
        search(act, "");
        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
        search(act, "面膜");
        search(act, "面膜");
        Intent list = shadowOf(act).getNextStartedActivity();
        assertEquals("面膜", list.getStringExtra("name"));
        assertEquals(List.of("面膜"), history());
        // rv2 holds the hot words, and searching through one of them leaves the history as it was.
        tap(act.findViewById(R.id.rv2), "坚果");
        assertEquals("坚果", shadowOf(act).getNextStartedActivity().getStringExtra("name"));
        assertEquals(List.of("面膜"), history());

        // another visit shows the saved chip; the choose-goods mode is passed on
        SearchAct again = openSignedIn(SearchAct.class, new Intent().putExtra(SearchAct.isChoosGoods, true));
        // rv1 holds the saved history chips that were written by the first visit.
        tap(again.findViewById(R.id.rv1), "面膜");
        Intent chosen = shadowOf(again).getNextStartedActivity();
        assertEquals("面膜", chosen.getStringExtra("name"));
        assertTrue(chosen.getBooleanExtra(SearchAct.isChoosGoods, false));

        click(again, R.id.tv_delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(confirm, "确定");
        assertTrue(history().isEmpty());
        assertEquals("", shown(again.findViewById(R.id.rv1)));
    }

    /**
     * Filters the list by name and checks default, sales and price ordering. A second price tap
     * reverses the order the first gave. Switching to a grid keeps the last order. Sharing opens a
     * bottom dialog.
     */
    @Test
    public void goodsListSortsFiltersAndShares() throws Exception {
        login("13800000002", "123456");
        GoodsListAct act = openSignedIn(GoodsListAct.class, new Intent().putExtra("name", "山野小馆"));
        View rows = act.findViewById(R.id.rv);
        assertTrue(shown(rows).matches("山野小馆 蜂蜜黄油扁桃仁 250g\\|.*山野小馆 手撕面包 早餐整箱\\|.*山野小馆 每日坚果混合果仁\\|.*"));
        tap(act.findViewById(R.id.filter2), "销量");
        assertTrue(shown(rows).matches("山野小馆 每日坚果.*蜂蜜黄油扁桃仁.*手撕面包.*"));
        tap(act.findViewById(R.id.filter3), "价格");
        assertTrue(shown(rows).matches("山野小馆 手撕面包.*蜂蜜黄油扁桃仁.*每日坚果.*"));
        tap(act.findViewById(R.id.filter3), "价格");
        assertTrue(shown(rows).matches("山野小馆 每日坚果.*蜂蜜黄油扁桃仁.*手撕面包.*"));

        click(act, R.id.lly_switch);
        // Switching the layout swaps the RecyclerView's layout manager, and shown lays out the
        // grid again before reading the rows.
        assertTrue(((RecyclerView) rows).getLayoutManager() instanceof GridLayoutManager);
        assertTrue(shown(rows).startsWith("山野小馆 每日坚果混合果仁|"));

        tap(rows, "分享");
        // The share sheet does not appear on the first idle, so this polls up to 100 times at 50
        // ms each, which is about five seconds, before asserting.
        for (int i = 0; i < 100 && frag(act.getSupportFragmentManager(), BaseBottomDialog.class) == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(frag(act.getSupportFragmentManager(), BaseBottomDialog.class).isAdded());
    }

    @Test
    public void brandFilterAndPaging() {
        login("13800000001", "123456");
        GoodsListAct food = openSignedIn(GoodsListAct.class, new Intent().putExtra("id", "1"));
        tap(food, "品牌");
        // The brand choice sits in the popup opened by the 品牌 tab, so after it the list keeps only
        // that brand's goods.
        tap(popup(), "果园记");
        String shown = shown(food.findViewById(R.id.rv));
        assertTrue(shown, shown.startsWith("果园记 绿心猕猴桃 12个装|") && shown.contains("|果园记 赣南脐橙 新鲜当季|"));
        assertFalse(shown.contains("山野小馆"));

        // eleven goods hold 坚果: page 2 loads when the list reaches its end
        for (int i = 0; i < 9; i++) {
            // Each copy of goods 1 keeps every field, and the new ids from 100 to 108 avoid
            // clashing with the seeded rows.
            JsonObject copy = server.store.find("goods", "goods_id", 1).deepCopy();
            copy.addProperty("goods_id", 100 + i);
            copy.addProperty("goods_name", "坚果礼盒" + i);
            server.store.table("goods").add(copy);
        }
        GoodsListAct nuts = openSignedIn(GoodsListAct.class, new Intent().putExtra("name", "坚果"));
        RecyclerView rv = nuts.findViewById(R.id.rv);
        // Scrolling to the last row lets the adapter ask for more data, so the eleven items are
        // only reached once the next page has been appended.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle();
        assertEquals(11, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
    }

    /**
     * A word with no match hides the result layout and shows the guess list under a no-result
     * header.
     */
    @Test
    public void nothingFoundShowsGuessList() {
        login("13800000001", "123456");
        GoodsListAct act = openSignedIn(GoodsListAct.class, new Intent().putExtra("name", "山野小馆"));
        search(act, "无此商品");
        assertEquals(View.GONE, act.findViewById(R.id.layout_goods_list_result).getVisibility());
        // user 1 keeps nuts, bowls and a dress in the cart: those categories come first
        assertTrue(shown(act.findViewById(R.id.layout_goods_list_guess_like))
                .startsWith("没有找到相关商品|— 为你推荐 —|山野小馆 每日坚果混合果仁|"));
    }

    @Test
    public void categoriesAndHotList() {
        login("13800000001", "123456");
        // The hid extra picks the second top category, so the right list shows that category's
        // groups and sub-categories.
        GoodsClassificationAct act = openSignedIn(GoodsClassificationAct.class, new Intent().putExtra("hid", 2));
        assertTrue(shown(act.findViewById(R.id.rv1)).startsWith("食品生鲜|美妆个护|服饰鞋包|家居日用"));
        View right = act.findViewById(R.id.rv2);
        assertTrue(shown(right), shown(right).startsWith("面部护肤|热销榜 >|面霜乳液|面膜|洗发护发|"));
        tap(right, "面膜");
        // A sub-category opens GoodsListAct with its id, while tapping the group header opens the
        // group's hot list instead.
        assertEquals("212", shadowOf(act).getNextStartedActivity().getStringExtra("id"));
        tap(right, "面部护肤");
        Intent hot = shadowOf(act).getNextStartedActivity();
        assertEquals("HotSelListAct", target(hot));

        // The hot list is opened with the exact intent the category screen started, so its extras
        // are the real ones.
        HotSelListAct list = openSignedIn(HotSelListAct.class, hot);
        assertTrue(shown(list.getWindow().getDecorView()).contains("|面部护肤-热销榜|面霜乳液|面膜|"));
        assertTrue(shown(list.findViewById(R.id.view_pager)).startsWith("沁颜 玻尿酸保湿面霜 50g|"));
        click(list, R.id.lly_expand);
        tap(popup(), "面膜");
        // 面膜 is the second tab after 面霜乳液, so choosing it in the expand popup moves the pager to
        // index 1.
        assertEquals(1, ((ViewPager) list.findViewById(R.id.view_pager)).getCurrentItem());
    }
}

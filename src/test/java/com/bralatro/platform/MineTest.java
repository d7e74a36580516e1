/*
 * Drives the growth-value, Mine-tab and collection screens as user 13800000001 and checks them
 * against what the server's store holds. Screen text comes from allText, whose '|' separators let
 * an assertion pin neighbouring texts. Taps go by shown text or by view id, and started checks
 * which activity a tap launched. The collection tests end by reading server.store rows, so a
 * removal must reach the server and not only the list.
 */
package com.bralatro.platform;

import static com.bralatro.platform.BalanceTest.allText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatro.platform.activity.*;
import com.bralatro.platform.base.CommonWebAct;
import com.bralatro.platform.fragment.MyColl1Fra;
import com.bralatro.platform.fragment.MyColl2Fra;
import com.bralatro.platform.fragment.main.MineFra;
import com.bralatro.platform.utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Growth value, the Mine page, collections. */
public class MineTest extends MainScreenBase {

    @Test
    public void growthValueAndItsDetail() {
        login("13800000001", "123456");
        MyChengZhangZhiAct act = open(MyChengZhangZhiAct.class);
        assertTrue(allText(act).contains("320"));
        tap(act, "明细");
        // The Intent that started returns for the 明细 tap is the one handed to open, so the detail
        // screen gets whatever extras the growth screen put there.
        String s = allText(open(GrowValueDetailAct.class, started(act, GrowValueDetailAct.class)));
        assertTrue(s, s.contains("每日签到") && s.contains("+20"));
    }

    @Test
    public void minePageShowsUserSavesPrefsAndRoutesButtons() {
        startMain("13800000001");
        tap(main, "个人中心");
        View mine = frag(main.getSupportFragmentManager(), MineFra.class).getView();
        String s = allText(mine);
        // The '|' in each part marks a text boundary, so 张小美| matches the name only as a whole
        // text and |268.50| matches the balance only as its own text.
        assertTrue(s, s.contains("张小美|") && s.contains("|268.50|") && s.contains("我的成长值：320"));
        assertTrue(s, s.contains("山野小馆 每日坚果混合果仁"));
        assertTrue(s, s.contains("|1|待付款|待成团|2|待收货|1|评价|1|我的售后|")); // badges in their entries; tab 2 has none
        // The badge of tab 2 must be exactly INVISIBLE; GONE fails this check as well as VISIBLE.
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.tv_num2).getVisibility());
        // These preference values must hold once the Mine page is showing. Each default differs
        // from the expected value, so a key left unwritten fails: isidmvh is read with default
        // true and must come back false.
        assertEquals("0", PreferenceUtil.getString("is_cashauth", ""));
        assertEquals("0", PreferenceUtil.getString("shopid", ""));
        assertFalse(PreferenceUtil.getBoolean("isidmvh", true));

        // Each entry is a label to tap or an R.id to click, paired with the activity that must
        // start. Several share a target: 我的订单 and 评价 both open MyOrderAct2, and 牧场 and 益健康 both
        // open CommonWebAct.
        Object[][] targets = {{"我的收藏", MyCollectionAct.class}, {"设置", SettingsAct.class}, {"消息", MyMessageAct.class},
                {"我的成长值：320", MyChengZhangZhiAct.class}, {R.id.img_mine_open, DianZhuZhaoMuAct.class},
                {R.id.iv_head_img, UserInfoAct.class}, {"优惠券", MyCupoonAct.class}, {"贝壳", BeikeAccountAct.class},
                {"余额", YuEAct.class}, {"我和你拼了", BuyTogetherAct.class}, {"我的订单", MyOrderAct2.class}, {"评价", MyOrderAct2.class},
                {"我的售后", MyShouHouAct.class}, {"充值中心", TopUpAct.class}, {"牧场", CommonWebAct.class},
                {"益健康", CommonWebAct.class}, {"商学院", CommerceSchoolAct.class}, {"投诉通道", TouSuTsDaoAct.class},
                {R.id.img_mine_banner1, DianZhuZhaoMuWebAct.class}, {R.id.img_fra_mine_180, GoodsDetailAct.class},
                {"山野小馆 每日坚果混合果仁", GoodsDetailAct.class}};
        for (Object[] t : targets) {
            if (t[0] instanceof String) {
                tap(mine, (String) t[0]);
            } else {
                click(mine.findViewById((Integer) t[0]));
            }
            // The check runs against main after every tap, because activities launched from the
            // Mine fragment are started through its host activity.
            started(main, (Class<?>) t[1]);
        }
        tap(mine, "可提现");
        assertEquals("功能开发中，敬请期待~", toast());
    }

    @Test
    public void collectedGoodsFilterByCategoryAndLeaveAfterConfirm() {
        login("13800000001", "123456");
        MyCollectionAct act = open(MyCollectionAct.class);
        idle();
        MyColl1Fra goods = frag(act.getSupportFragmentManager(), MyColl1Fra.class);
        RecyclerView collected = goods.getView().findViewById(R.id.rv1);
        String s = allText(collected);
        assertTrue(s, s.contains("手撕面包") && s.contains("每日坚果混合果仁"));

        tap(goods.getView(), "全部分类");
        // The category picker is a PopupWindow outside the activity's view tree, so its content is
        // reached through Robolectric's latest popup.
        View cats = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(cats, "饼干糕点");
        s = allText(collected);
        // The same RecyclerView is read again without reopening the screen: choosing 饼干糕点 keeps
        // the bread and drops the nuts.
        assertTrue(s, s.contains("手撕面包") && !s.contains("每日坚果混合果仁"));

        longPress(collected, "山野小馆 手撕面包 早餐整箱");
        confirmDialog();
        // After the confirm, exactly one type 1 (goods) collection row is left on the server, and
        // the removed goods is also gone from the list.
        assertEquals(1, server.store.rows("collections", c -> c.get("type").getAsInt() == 1).size());
        assertFalse(allText(collected).contains("手撕面包"));
    }

    @Test
    public void collectedPostLeavesAfterConfirm() {
        login("13800000001", "123456");
        MyCollectionAct act = open(MyCollectionAct.class);
        tab(act, "心得");
        RecyclerView rv = frag(act.getSupportFragmentManager(), MyColl2Fra.class).getView().findViewById(R.id.rv);
        assertTrue(allText(rv).contains("每日坚果真的好吃"));
        longPress(rv, "每日坚果真的好吃");
        confirmDialog();
        // Type 2 rows are the collected posts, and none may remain once this one is removed.
        assertTrue(server.store.rows("collections", c -> c.get("type").getAsInt() == 2).isEmpty());
        assertFalse(allText(rv).contains("每日坚果真的好吃"));
    }
}

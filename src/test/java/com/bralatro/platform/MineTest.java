package com.bralatro.platform;

import static com.bralatro.platform.BalanceTest.click;
import static com.bralatro.platform.BalanceTest.next;
import static com.bralatro.platform.BalanceTest.start;
import static com.bralatro.platform.BalanceTest.text;
import static com.bralatro.platform.BalanceTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bralatro.platform.activity.*;
import com.bralatro.platform.base.CommonWebAct;
import com.bralatro.platform.fragment.MyColl1Fra;
import com.bralatro.platform.fragment.MyColl2Fra;
import com.bralatro.platform.fragment.main.MineFra;
import com.bralatro.platform.utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J84 growth value, J85 the Mine page, J86 collections. */
public class MineTest extends MainScreenBase {

    /** Row i of the list, bound as the list binds it (in a parent, as a long press needs one). */
    static View row(RecyclerView rv, int i) {
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        new FrameLayout(rv.getContext()).addView(h.itemView);
        return h.itemView;
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void growthValueAndItsDetail() {
        login("13800000001", "123456");
        MyChengZhangZhiAct act = start(MyChengZhangZhiAct.class, null);
        assertTrue(text(act).contains("320"));
        click(act, R.id.fl_right);
        String s = text(start(GrowValueDetailAct.class, next(act, GrowValueDetailAct.class)));
        assertTrue(s, s.contains("每日签到") && s.contains("+20"));
    }

    @Test
    public void minePageShowsUserSavesPrefsAndRoutesButtons() {
        startMain("13800000001");
        main.bottomBar.setCurrentItem(4);
        idle();
        View mine = Screens.frag(main.getSupportFragmentManager(), MineFra.class).getView();
        String s = text(mine);
        assertTrue(s, s.contains("张小美|") && s.contains("|268.50|") && s.contains("我的成长值：320"));
        assertTrue(s, s.contains("山野小馆 每日坚果混合果仁"));
        assertTrue(s, s.contains("|268.50|1|2|1|1|")); // order badges 1, 3, 4, 5; tab 2 has none
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.tv_num2).getVisibility());
        assertEquals("0", PreferenceUtil.getString("is_cashauth", ""));
        assertEquals("0", PreferenceUtil.getString("shopid", ""));
        assertFalse(PreferenceUtil.getBoolean("isidmvh", true));

        Object[][] targets = {{R.id.my_coll, MyCollectionAct.class}, {R.id.img_mine_setting, SettingsAct.class},
                {R.id.img_mine_msg, MyMessageAct.class}, {R.id.tv_mine_grow_value, MyChengZhangZhiAct.class},
                {R.id.img_mine_open, DianZhuZhaoMuAct.class}, {R.id.iv_head_img, UserInfoAct.class},
                {R.id.lly_cupoon, MyCupoonAct.class}, {R.id.lly_beike, BeikeAccountAct.class}, {R.id.lly_yuoe, YuEAct.class},
                {R.id.lly_pintuan, BuyTogetherAct.class}, {R.id.lly_all_order, MyOrderAct2.class}, {R.id.lly_dpj, MyOrderAct2.class},
                {R.id.lly_sh, MyShouHouAct.class}, {R.id.lly_chongzhi, TopUpAct.class}, {R.id.lly_muchang, CommonWebAct.class},
                {R.id.lly_yijiank, CommonWebAct.class}, {R.id.lly_uhxtyt, CommerceSchoolAct.class},
                {R.id.lly_tbsutsdk, TouSuTsDaoAct.class}, {R.id.img_mine_invite, InviteFansAct.class},
                {R.id.img_mine_banner1, DianZhuZhaoMuWebAct.class}, {R.id.img_fra_mine_180, GoodsDetailAct.class}};
        for (Object[] t : targets) {
            mine.findViewById((Integer) t[0]).performClick();
            idle();
            next(main, (Class<?>) t[1]);
        }
        mine.findViewById(R.id.lly_can_withdraw).performClick();
        idle();
        assertEquals("功能开发中，敬请期待~", toast());
    }

    @Test
    public void collectedGoodsFilterByCategoryAndLeaveAfterConfirm() {
        login("13800000001", "123456");
        MyCollectionAct act = start(MyCollectionAct.class, null);
        idle();
        MyColl1Fra goods = Screens.frag(act.getSupportFragmentManager(), MyColl1Fra.class);
        RecyclerView outer = goods.getView().findViewById(R.id.rv);
        RecyclerView collected = row(outer, 0).findViewById(R.id.rv1);
        String s = text(collected);
        assertTrue(s, s.contains("手撕面包") && s.contains("每日坚果混合果仁"));

        row(outer, 0).findViewById(R.id.lly_brands).performClick();
        RecyclerView cats = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv);
        assertTrue(text(cats).contains("饼干糕点"));
        row(cats, 0).performClick();
        idle();
        s = text(collected);
        assertTrue(s, s.contains("手撕面包") && !s.contains("每日坚果混合果仁"));

        row(collected, 0).performLongClick();
        confirm();
        assertEquals(1, server.store.rows("collections", c -> c.get("type").getAsInt() == 1).size());
        assertFalse(text(collected).contains("手撕面包"));
    }

    @Test
    public void collectedPostLeavesAfterConfirm() {
        login("13800000001", "123456");
        MyCollectionAct act = start(MyCollectionAct.class, null);
        ((ViewPager) act.findViewById(R.id.view_pager)).setCurrentItem(1);
        idle();
        RecyclerView rv = Screens.frag(act.getSupportFragmentManager(), MyColl2Fra.class).getView().findViewById(R.id.rv);
        assertTrue(text(rv).contains("每日坚果真的好吃"));
        row(rv, 0).performLongClick();
        confirm();
        assertTrue(server.store.rows("collections", c -> c.get("type").getAsInt() == 2).isEmpty());
        assertFalse(text(rv).contains("每日坚果真的好吃"));
    }
}

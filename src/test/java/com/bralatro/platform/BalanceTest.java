/*
 * Drives the balance, identity-check and withdrawal screens under Robolectric and checks each step
 * three ways: the texts on screen through allText, the latest toast or started intent, and the
 * user and withdrawal rows read back from server.store. Each test logs in as a seeded phone
 * number, opens an activity, types into fields by id and taps labels by their text. allText walks
 * the visible view tree and binds every RecyclerView row itself, so rows that are off screen still
 * count. Tests that span two screens open the started activity from its own intent and pass its
 * result intent back through receiveResult.
 */
package com.bralatro.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralatro.platform.activity.ChangeInfoAct;
import com.bralatro.platform.activity.IdentityAuthAct;
import com.bralatro.platform.activity.WithdrawMoneyAct;
import com.bralatro.platform.activity.YuEAct;
import com.bralatro.platform.activity.YueOeMnXiAct;
import com.bralatro.platform.utils.PreferenceUtil;
import com.google.gson.JsonObject;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


/** Balance, identity check, withdrawal. */
public class BalanceTest extends AppTestBase {

    /** The visible texts of the view tree; a list shows every row of its adapter. */
    static String allText(View root) {
        // Appends each visible TextView's text followed by '|', depth first, so an assert can
        // match a run like "287.00|" that ends exactly at a field's boundary.
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    static String allText(Activity act) {
        // idle() runs before the decor view is read, so the texts include work that was queued
        // after the activity opened.
        idle();
        return allText(act.getWindow().getDecorView());
    }

    private static void collect(View v, StringBuilder sb) {
        // A view that is not VISIBLE prunes its whole subtree, so text inside a hidden container
        // never shows up, even when the children are themselves visible.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        // A RecyclerView lays out only the rows that fit. Creating and binding a new holder for
        // each adapter position reads every row, so a 10-item list gives 10 row texts even if only
        // 3 are attached. Because of the else-if, the attached children are not walked as well, so
        // no row is counted twice.
        if (v instanceof RecyclerView) {
            RecyclerView.Adapter a = ((RecyclerView) v).getAdapter();
            for (int i = 0; a != null && i < a.getItemCount(); i++) {
                // These holders are never attached to the list and are used only for this read.
                RecyclerView.ViewHolder h = a.createViewHolder((RecyclerView) v, a.getItemViewType(i));
                a.bindViewHolder(h, i);
                collect(h.itemView, sb);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    static JsonObject user(int id) {
        // Returns the seeded user row, from which tests read fields such as is_cashauth,
        // user_money, alipay and wechat to see what the server recorded.
        return server.store.find("users", "user_id", id);
    }

    @Test
    public void balancePageShowsTotalsEntriesLedgerAndRoutesWithdrawal() {
        login("13800000001", "123456");
        YuEAct act = open(YuEAct.class);
        String s = allText(act);
        // The trailing '|' after each amount ties the match to the end of a field, so the text
        // "287.00" inside a longer value is not mistaken for the total.
        assertTrue(s, s.contains("287.00|") && s.contains("268.50|") && s.contains("18.50|"));
        assertTrue(s, s.contains("云南高山红茶 250g"));

        tap(act, "明细");
        // The tap must have started YueOeMnXiAct, and the ledger is opened from that very intent,
        // so any extras it carries reach the ledger screen.
        s = allText(open(YueOeMnXiAct.class, started(act, YueOeMnXiAct.class)));
        assertTrue(s, s.contains("订单佣金入账") && s.contains("+188.50"));

        // The first tap goes to IdentityAuthAct because is_cashauth is not yet "1". Once the
        // preference is put, the same tap goes to WithdrawMoneyAct, so the route is decided by the
        // stored flag at the moment of the tap.
        tap(act, "提现");
        started(act, IdentityAuthAct.class);
        PreferenceUtil.put("is_cashauth", "1");
        tap(act, "提现");
        started(act, WithdrawMoneyAct.class);
    }

    @Test
    public void identityCheckNeedsEighteenCharsThenMarksUserVerified() throws Exception {
        login("13800000001", "123456");
        IdentityAuthAct act = open(IdentityAuthAct.class);
        type(act, R.id.et_identity_auth_name, "张小美");
        // This ID has 17 characters, and the form refuses it with a toast before anything reaches
        // the server. The later retype appends an X to make 18.
        type(act, R.id.et_identity_auth_id, "11010119900101123");
        type(act, R.id.et_identity_auth_card_num, "6222020200998877665");
        type(act, R.id.et_identity_auth_bank_name, "工商银行上海分行");
        // Typing the branch fills the bank-name label by itself, and this checks the name derived
        // from it.
        assertEquals("中国工商银行", ((TextView) act.findViewById(R.id.tv_identity_auth_bank_name)).getText().toString());
        tap(act, "完成");
        assertEquals("身份证号有误", toast());

        type(act, R.id.et_identity_auth_id, "11010119900101123X");
        Dialog picker = null;
        // The region picker may not open at once, so the loop re-taps the label every 20 ms, up to
        // 300 times (about 6 s), until a dialog exists. If none ever appears, picker stays null.
        for (int i = 0; i < 300 && picker == null; i++) {
            Thread.sleep(20);
            tap(act, "选择银行卡地区");
            picker = ShadowDialog.getLatestDialog();
        }
        tap(picker, "确定");
        // Confirming a region alone does not verify the user on the server; only 完成 does.
        assertEquals("0", user(1).get("is_cashauth").getAsString());
        tap(act, "完成");

        assertEquals("认证成功", toast());
        // A successful check updates both the local preference and the server row. info_auth keeps
        // the full 18-character ID and the province picked in the dialog.
        assertEquals("1", PreferenceUtil.getString("is_cashauth", "0"));
        assertEquals("1", user(1).get("is_cashauth").getAsString());
        JsonObject auth = user(1).getAsJsonObject("info_auth");
        assertEquals("11010119900101123X", auth.get("IDcard").getAsString());
        assertTrue(auth.get("province").getAsString().length() > 0);
        assertTrue(act.isFinishing());
    }

    /** Kept for TopUpTest: taps the word as a finger does. */
    static void clickText(View v, String label) {
        tap(v, label);
    }

    @Test
    public void withdrawalRefusesUnderTenAndOverBalanceThenTakesMoney() {
        login("13800000002", "123456");
        WithdrawMoneyAct act = open(WithdrawMoneyAct.class);
        // User 2 starts with 1280.00 available. The attempts of 9.5 (under the 10 minimum) and
        // 1280.5 (0.50 over the balance) are both refused and leave user_money unchanged.
        assertTrue(allText(act).contains("可提现金额：1280.00"));
        type(act, R.id.et_money, "9.5");
        tap(act, "确认提现");
        assertEquals("最小提现金额为10元", toast());
        type(act, R.id.et_money, "1280.5");
        tap(act, "确认提现");
        assertEquals("提现金额超出！", toast());
        assertEquals("1280.00", user(2).get("user_money").getAsString());

        // 100 is accepted: 1280.00 - 100 = 1180.00 on the server. The withdrawal row goes to
        // account_bank 13800000002 with arrival_way "1", which contrasts with "2" in the WeChat
        // test below.
        type(act, R.id.et_money, "100");
        tap(act, "确认提现");
        assertEquals("提现申请已提交", toast());
        assertEquals("1180.00", user(2).get("user_money").getAsString());
        JsonObject w = server.store.find("withdrawals", "user_id", 2);
        assertEquals("13800000002", w.get("account_bank").getAsString());
        assertEquals("1", w.get("arrival_way").getAsString());
        assertTrue(act.isFinishing());
    }

    @Test
    public void withdrawalBindsAlipayThroughChangeInfo() {
        login("13800000001", "123456");
        WithdrawMoneyAct act = open(WithdrawMoneyAct.class);
        // User 1 has no Alipay account yet, so the bind prompt shows. Tapping it starts
        // ChangeInfoAct with type "5".
        assertTrue(allText(act).contains("绑定支付宝账号"));
        tap(act, "绑定支付宝账号");
        Intent bind = started(act, ChangeInfoAct.class);
        assertEquals("5", bind.getStringExtra("type"));

        ChangeInfoAct change = open(ChangeInfoAct.class, bind);
        type(change, R.id.et1, "zxm@example.com");
        tap(change, "完成");
        assertEquals("zxm@example.com", user(1).get("alipay").getAsString());
        assertTrue(change.isFinishing());
        // The finished ChangeInfoAct's result is handed to the withdrawal screen by hand, and only
        // then does that screen show the new account.
        Intent result = shadowOf(change).getResultIntent();
        shadowOf(act).receiveResult(bind, Activity.RESULT_OK, result);
        assertTrue(allText(act).contains("zxm@example.com"));
    }

    @Test
    public void withdrawalBindsWechatThroughChangeInfoThenPaysOutToIt() {
        // This is done before login, so the withdrawal screen loads the blank value.
        user(2).addProperty("wechat", ""); // Alipay bound, WeChat not
        login("13800000002", "123456");
        WithdrawMoneyAct act = open(WithdrawMoneyAct.class);
        tap(act, "绑定微信账号");
        Intent bind = started(act, ChangeInfoAct.class);
        // The WeChat bind passes type "1", while the Alipay bind passes "5".
        assertEquals("1", bind.getStringExtra("type"));

        ChangeInfoAct change = open(ChangeInfoAct.class, bind);
        type(change, R.id.et1, "li_wx_88");
        tap(change, "完成");
        assertEquals("li_wx_88", user(2).get("wechat").getAsString());
        shadowOf(act).receiveResult(bind, Activity.RESULT_OK, shadowOf(change).getResultIntent());
        String s = allText(act);
        assertTrue(s, s.contains("li_wx_88"));

        tap(act, "13800000002"); // back to Alipay, then WeChat again
        tap(act, "li_wx_88");
        // Once WeChat is bound, tapping its account selects it instead of starting the bind screen
        // again.
        assertNull(target(shadowOf(act).getNextStartedActivity()));
        type(act, R.id.et_money, "100");
        tap(act, "确认提现");
        JsonObject w = server.store.find("withdrawals", "user_id", 2);
        // arrival_way "2" and the WeChat id as account_bank show that the payout follows the
        // account selected last.
        assertEquals("2", w.get("arrival_way").getAsString());
        assertEquals("li_wx_88", w.get("account_bank").getAsString());
    }
}

/*
 * Walks the settings and account-safety screens end to end and checks both the screen text and the
 * server store rows they change. allText and user come from BalanceTest, and open, tap, type,
 * started, toast and confirmDialog come from the base classes. Account changes pass through an
 * identity check first. In that check, verify reads the SMS code the test server issued for the
 * phone named in the IdentityVerifyAct intent. Screens started for a result are built separately,
 * so the tests hand results back themselves with receiveResult.
 */
package com.bralatro.platform;

import static com.bralatro.platform.BalanceTest.allText;
import static com.bralatro.platform.BalanceTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatro.platform.activity.*;
import com.bralatro.platform.activity.login.LoginAct;
import com.bralatro.platform.activity.login.PhoneLogAct;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.SoundPoolUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

/** Settings, update check, log out, profile, feedback, complaint, closing the account, account
 *  safety. */
public class SettingsTest extends MainScreenBase {

    @Test
    public void settingsShowVersionClearCacheAndOpenRows() throws Exception {
        // A 2048-byte file in the cache directory makes the cache size read 2.00KB, since 2048 /
        // 1024 = 2.
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.bin");
        Files.write(cache.toPath(), new byte[2048]);
        SettingsAct act = open(SettingsAct.class);
        String s = allText(act);
        assertTrue(s, s.contains("V1.30.200110") && s.contains("2.00KB"));
        // Clearing asks for confirmation first. After that the file is gone and the row's size
        // label reads 0k.
        tap(act, "清除缓存");
        confirmDialog();
        assertEquals("清除成功！", toast());
        assertFalse(cache.exists());
        assertTrue(allText(act).contains("清除缓存|0k|"));

        // Each pair is a row label and the activity that tapping it must start.
        Object[][] rows = {{"个人资料", UserInfoAct.class}, {"账号安全", AccountSafetyAct.class},
                {"我的地址", AddressAct.class}, {"意见反馈", AdviseAct.class}, {"消息提示音", SoundsPushSettingAct.class}};
        for (Object[] r : rows) {
            tap(act, (String) r[0]);
            started(act, (Class<?>) r[1]);
        }
    }

    @Test
    public void tabSoundFollowsTheSoundSetting() throws Exception {
        startMain("13800000001");
        // The pool is a private field of the SoundPoolUtil singleton, so reflection reaches it and
        // its shadow records which sounds were played.
        Field f = SoundPoolUtil.class.getDeclaredField("soundPool");
        f.setAccessible(true);
        ShadowSoundPool pool = shadowOf((SoundPool) f.get(SoundPoolUtil.getInstance(main)));
        // The played list is cleared before each tab tap, so the check sees only that tap's sound.
        pool.clearPlayed();
        tap(main, "个人中心");
        assertTrue(pool.wasResourcePlayed(R.raw.bubble));

        SoundsPushSettingAct set = open(SoundsPushSettingAct.class);
        // Turning sounds off writes soundsStatus false, and the next tab tap then plays nothing.
        click(set, R.id.iv_sounds);
        assertFalse(PreferenceUtil.getBoolean("soundsStatus", true));
        pool.clearPlayed();
        tap(main, "首页");
        assertFalse(pool.wasResourcePlayed(R.raw.bubble));
    }

    @Test
    public void updateCheckOffersNewVersionOrSaysLatest() {
        SettingsAct act = open(SettingsAct.class);
        tap(act, "检查更新");
        assertTrue(allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发现新版本"));
        // With the server's version_code set to 0, the offered version is no longer newer than the
        // installed app, so the check toasts instead of opening the dialog.
        server.store.table("app_version").get(0).getAsJsonObject().addProperty("version_code", 0);
        tap(act, "检查更新");
        assertEquals("当前已是最新版本", toast());
    }

    /**
     * Logging out resets user_id to "-1" but keeps the stored mobile. It also starts LoginAct with
     * FLAG_ACTIVITY_CLEAR_TASK, so the old screens are dropped.
     */
    @Test
    public void logOutClearsOnlyTheUserAndOpensLogin() {
        login("13800000001", "123456");
        PreferenceUtil.put("mobile", "13800000001");
        SettingsAct act = open(SettingsAct.class);
        tap(act, "退出登录");
        Intent i = started(act, LoginAct.class);
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("-1", PreferenceUtil.getString("user_id", ""));
        assertEquals("13800000001", PreferenceUtil.getString("mobile", ""));
    }

    @Test
    public void profileEditsNickWechatDescAndHeadImage() throws Exception {
        login("13800000001", "123456");
        UserInfoAct act = open(UserInfoAct.class, new Intent().putExtra(UserInfoAct.isUser, "1"));
        assertTrue(allText(act).contains("zxm_2019"));
        // Each row gives the row label, the expected type extra, the field to type in, the new
        // value and the server column that must receive it.
        Object[][] edits = {{"昵称", "0", R.id.et1, "小美同学", "nickname"},
                {"微信号", "1", R.id.et1, "xiaomei_88", "wechat"}, {"个人简介", "2", R.id.et2, "爱烘焙", "personal_profile"}};
        for (Object[] e : edits) {
            tap(act, (String) e[0]);
            Intent i = started(act, ChangeInfoAct.class);
            assertEquals(e[1], i.getStringExtra("type"));
            ChangeInfoAct change = open(ChangeInfoAct.class, i);
            type(change, (Integer) e[2], (String) e[3]);
            tap(change, "完成");
            assertEquals(e[3], user(1).get((String) e[4]).getAsString());
            // The two activities are built separately, so ChangeInfoAct's result is handed to
            // UserInfoAct here to make the new value show.
            shadowOf(act).receiveResult(i, Activity.RESULT_OK, shadowOf(change).getResultIntent());
            assertTrue(allText(act).contains((String) e[3]));
        }

        tap(act, "头像");
        // The picked file's path is saved locally as head_img, while the server stores its own
        // name for the upload.
        File img = pickPicture(act, 1, 1);
        assertEquals("头像修改成功", toast());
        assertEquals(img.getPath(), PreferenceUtil.getString("head_img", ""));
        assertTrue(user(1).get("headimg").getAsString().contains("head_1_"));
    }

    @Test
    public void feedbackSendsTheTextAndCloses() {
        login("13800000001", "123456");
        AdviseAct act = open(AdviseAct.class);
        type(act, R.id.et, "希望增加夜间模式");
        tap(act, "提交");
        assertEquals("感谢您的反馈", toast());
        // The text is stored in the feedback table under user 1.
        assertEquals("希望增加夜间模式", server.store.find("feedback", "user_id", 1).get("text").getAsString());
        assertTrue(act.isFinishing());
    }

    @Test
    public void complaintAnswersAfterHalfASecondAndSendsNothing() {
        TouSuTsDaoAct act = open(TouSuTsDaoAct.class);
        type(act, R.id.et, "客服回复太慢");
        tap(act, "提交");
        assertFalse(act.isFinishing());
        // The complaint toast and the finish are posted with a delay, so the main looper is
        // advanced 500 ms before checking. The empty feedback table shows nothing reached the
        // server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("投诉内容提交成功", toast());
        assertTrue(act.isFinishing());
        assertTrue(server.store.table("feedback").size() == 0);
    }

    /** Asks for the SMS code of the user's phone on IdentityVerifyAct, enters it and goes on. */
    private static Intent verify(Activity from, String row, Class<?> next) {
        tap(from, row);
        IdentityVerifyAct v = open(IdentityVerifyAct.class, started(from, IdentityVerifyAct.class));
        tap(v, "获取验证码");
        // The code is the one the test server issued for the phone that AccountSafetyAct passed in
        // the phone extra.
        type(v, R.id.et_ocde, server.smsCode(v.getIntent().getStringExtra("phone")));
        tap(v, "下一步");
        tap(v, "下一步");
        // The intent is returned so the caller can open the screen that follows the identity
        // check.
        return started(v, next);
    }

    @Test
    public void changePhoneAfterVerifyingAndAWrongCodeStays() {
        login("13800000001", "123456");
        // A controller is kept so the same AccountSafetyAct can be paused and resumed later to
        // reload its data.
        ActivityController<AccountSafetyAct> c = OrdersTest.start(AccountSafetyAct.class, new Intent());
        AccountSafetyAct safe = c.get();
        assertTrue(allText(safe).contains("修改登录手机号|13800000001|"));
        tap(safe, "修改登录手机号");
        IdentityVerifyAct v = open(IdentityVerifyAct.class, started(safe, IdentityVerifyAct.class));
        tap(v, "获取验证码");
        // A wrong code only toasts. No screen is started and the check stays open.
        type(v, R.id.et_ocde, "0");
        tap(v, "下一步");
        assertEquals("验证码错误", toast());
        assertNull(shadowOf(v).getNextStartedActivity());
        assertFalse(v.isFinishing());

        ChangePhoAct pho = open(ChangePhoAct.class, verify(safe, "修改登录手机号", ChangePhoAct.class));
        type(pho, R.id.et_phone, "13900000009");
        tap(pho, "获取验证码");
        type(pho, R.id.et_ocde, server.smsCode("13900000009"));
        tap(pho, "确定");
        assertEquals("修改成功", toast());
        assertEquals("13900000009", user(1).get("mobile").getAsString());
        c.pause().resume(); // shown again: the new number, which the pay password's check then uses
        idle();
        assertTrue(allText(safe).contains("修改登录手机号|13900000009|"));
        // This passes only if the new number was picked up on resume, because verify asks for the
        // code of the phone that AccountSafetyAct now passes on.
        verify(safe, "设置支付密码", ChangePass2Act.class);
    }

    @Test
    public void payPasswordAndAlipayRebindAfterVerifying() {
        login("13800000001", "123456");
        AccountSafetyAct safe = open(AccountSafetyAct.class);
        // The new pay password is typed twice, in the fields as named, and the server keeps it as
        // paycode.
        ChangePass2Act pass = open(ChangePass2Act.class, verify(safe, "设置支付密码", ChangePass2Act.class));
        type(pass, R.id.et_phone, "246810");
        type(pass, R.id.et_ocde, "246810");
        tap(pass, "确定");
        assertEquals("246810", user(1).get("paycode").getAsString());

        tap(safe, "绑定支付宝");
        ChangeAliAndWxActAct ali = open(ChangeAliAndWxActAct.class, started(safe, ChangeAliAndWxActAct.class));
        assertTrue(allText(ali).contains("13800000001"));
        // Rebinding goes through the same identity check and then ChangeInfoAct with type 5, which
        // writes the server's alipay column.
        Intent bind = verify(ali, "换绑支付宝", ChangeInfoAct.class);
        assertEquals("5", bind.getStringExtra("type"));
        ChangeInfoAct change = open(ChangeInfoAct.class, bind);
        type(change, R.id.et1, "xm@example.com");
        tap(change, "完成");
        assertEquals("xm@example.com", user(1).get("alipay").getAsString());
    }

    /**
     * Closing the account needs, in turn: the warning, a reason, the agreement, an SMS code and a
     * last confirmation. The server then sets state 0 and keeps the reason, and a later sign-in
     * with the same phone is refused.
     */
    @Test
    public void closedAccountCannotSignInAgain() {
        login("13800000001", "123456");
        PreferenceUtil.put("mobile", "13800000001");
        AccountSafetyAct safe = open(AccountSafetyAct.class);
        tap(safe, "注销账号");
        LogoutAct act = open(LogoutAct.class, started(safe, LogoutAct.class));
        // LogoutAct shows its warning dialog as soon as it opens, and that dialog must be
        // confirmed before the reasons can be used.
        tap(ShadowDialog.getLatestDialog(), "确定注销");
        tap(act, "下一步");
        assertEquals("请选择注销原因", toast());
        RecyclerView reasons = act.findViewById(R.id.rv_logout);
        assertTrue(allText(reasons).contains("这是多余的账号"));
        tap(reasons, "这是多余的账号");
        tap(act, "下一步");

        LogoutAgreementAct agree = open(LogoutAgreementAct.class, started(act, LogoutAgreementAct.class));
        tap(agree, "同意并继续");
        LogoutSubmitAct submit = open(LogoutSubmitAct.class, started(agree, LogoutSubmitAct.class));
        tap(submit, "获取验证码");
        type(submit, R.id.et_logout_code, server.smsCode("13800000001"));
        tap(submit, "确认注销");
        tap(ShadowDialog.getLatestDialog(), "确定注销");
        assertEquals(0, user(1).get("state").getAsInt());
        assertEquals("这是多余的账号", user(1).get("logout_reason").getAsString());
        // Closing the account also resets the local user_id to "-1", the same as logging out.
        assertEquals("-1", PreferenceUtil.getString("user_id", ""));
        LogoutSuccessAct done = open(LogoutSuccessAct.class, started(submit, LogoutSuccessAct.class));
        tap(done, "确定");
        started(done, LoginAct.class);

        PhoneLogAct log = open(PhoneLogAct.class);
        type(log, R.id.et_phone, "13800000001");
        type(log, R.id.et_number, "123456");
        tap(log, "登录");
        assertEquals("账号已注销", toast());
        assertNull(shadowOf(log).getNextStartedActivity());
    }
}

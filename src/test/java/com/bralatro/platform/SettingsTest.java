package com.bralatro.platform;

import static com.bralatro.platform.BalanceTest.allText;
import static com.bralatro.platform.BalanceTest.user;
import static com.bralatro.platform.MineTest.row;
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

/** J114 settings, J115 update check, J116 log out, J117 profile, J118 feedback, J119 complaint,
 *  J120 closing the account, J121 account safety. */
public class SettingsTest extends MainScreenBase {

    @Test
    public void settingsShowVersionClearCacheAndOpenRows() throws Exception {
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.bin");
        Files.write(cache.toPath(), new byte[2048]);
        SettingsAct act = open(SettingsAct.class);
        String s = allText(act);
        assertTrue(s, s.contains("V1.30.200110") && s.contains("2.00KB"));
        click(act, R.id.lly_clear_cach);
        confirmDialog();
        assertEquals("清除成功！", toast());
        assertFalse(cache.exists());
        assertTrue(allText(act).contains("清除缓存|0k|"));

        Object[][] rows = {{R.id.lly_user_info, UserInfoAct.class}, {R.id.lly_acc_safe, AccountSafetyAct.class},
                {R.id.lly_my_add, AddressAct.class}, {R.id.lly_feedback, AdviseAct.class},
                {R.id.lly_setting_sounds, SoundsPushSettingAct.class}};
        for (Object[] r : rows) {
            click(act, (Integer) r[0]);
            started(act, (Class<?>) r[1]);
        }
    }

    @Test
    public void tabSoundFollowsTheSoundSetting() throws Exception {
        startMain("13800000001");
        Field f = SoundPoolUtil.class.getDeclaredField("soundPool");
        f.setAccessible(true);
        ShadowSoundPool pool = shadowOf((SoundPool) f.get(SoundPoolUtil.getInstance(main)));
        pool.clearPlayed();
        main.bottomBar.setCurrentItem(4);
        assertTrue(pool.wasResourcePlayed(R.raw.bubble));

        SoundsPushSettingAct set = open(SoundsPushSettingAct.class);
        click(set, R.id.iv_sounds);
        assertFalse(PreferenceUtil.getBoolean("soundsStatus", true));
        pool.clearPlayed();
        main.bottomBar.setCurrentItem(0);
        assertFalse(pool.wasResourcePlayed(R.raw.bubble));
    }

    @Test
    public void updateCheckOffersNewVersionOrSaysLatest() {
        SettingsAct act = open(SettingsAct.class);
        click(act, R.id.layout_settings_update);
        assertTrue(allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发现新版本"));
        server.store.table("app_version").get(0).getAsJsonObject().addProperty("version_code", 0);
        click(act, R.id.layout_settings_update);
        assertEquals("当前已是最新版本", toast());
    }

    @Test
    public void logOutClearsOnlyTheUserAndOpensLogin() {
        login("13800000001", "123456");
        PreferenceUtil.put("mobile", "13800000001");
        SettingsAct act = open(SettingsAct.class);
        click(act, R.id.tv_un_log);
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
        Object[][] edits = {{R.id.lly_nick_name, "0", R.id.et1, "小美同学", "nickname"},
                {R.id.lly_wx, "1", R.id.et1, "xiaomei_88", "wechat"}, {R.id.lly_jm_jx, "2", R.id.et2, "爱烘焙", "personal_profile"}};
        for (Object[] e : edits) {
            click(act, (Integer) e[0]);
            Intent i = started(act, ChangeInfoAct.class);
            assertEquals(e[1], i.getStringExtra("type"));
            ChangeInfoAct change = open(ChangeInfoAct.class, i);
            type(change, (Integer) e[2], (String) e[3]);
            click(change, R.id.fl_right);
            assertEquals(e[3], user(1).get((String) e[4]).getAsString());
            shadowOf(act).receiveResult(i, Activity.RESULT_OK, shadowOf(change).getResultIntent());
            assertTrue(allText(act).contains((String) e[3]));
        }

        click(act, R.id.lly_head_img);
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
        click(act, R.id.btn);
        assertEquals("感谢您的反馈", toast());
        assertEquals("希望增加夜间模式", server.store.find("feedback", "user_id", 1).get("text").getAsString());
        assertTrue(act.isFinishing());
    }

    @Test
    public void complaintAnswersAfterHalfASecondAndSendsNothing() {
        TouSuTsDaoAct act = open(TouSuTsDaoAct.class);
        type(act, R.id.et, "客服回复太慢");
        click(act, R.id.btn);
        assertFalse(act.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("投诉内容提交成功", toast());
        assertTrue(act.isFinishing());
        assertTrue(server.store.table("feedback").size() == 0);
    }

    /** Asks for the SMS code of the user's phone on IdentityVerifyAct, enters it and goes on. */
    private static Intent verify(Activity from, int row, Class<?> next) {
        click(from, row);
        IdentityVerifyAct v = open(IdentityVerifyAct.class, started(from, IdentityVerifyAct.class));
        click(v, R.id.tv_get_code);
        type(v, R.id.et_ocde, server.smsCode(v.getIntent().getStringExtra("phone")));
        click(v, R.id.tv_next);
        click(v, R.id.tv_next);
        return started(v, next);
    }

    @Test
    public void changePhoneAfterVerifyingAndAWrongCodeStays() {
        login("13800000001", "123456");
        ActivityController<AccountSafetyAct> c = OrdersTest.start(AccountSafetyAct.class, new Intent());
        AccountSafetyAct safe = c.get();
        assertTrue(allText(safe).contains("修改登录手机号|13800000001|"));
        click(safe, R.id.lly_change_phone);
        IdentityVerifyAct v = open(IdentityVerifyAct.class, started(safe, IdentityVerifyAct.class));
        click(v, R.id.tv_get_code);
        type(v, R.id.et_ocde, "0");
        click(v, R.id.tv_next);
        assertEquals("验证码错误", toast());
        assertNull(shadowOf(v).getNextStartedActivity());
        assertFalse(v.isFinishing());

        ChangePhoAct pho = open(ChangePhoAct.class, verify(safe, R.id.lly_change_phone, ChangePhoAct.class));
        type(pho, R.id.et_phone, "13900000009");
        click(pho, R.id.tv_get_code);
        type(pho, R.id.et_ocde, server.smsCode("13900000009"));
        click(pho, R.id.btn);
        assertEquals("修改成功", toast());
        assertEquals("13900000009", user(1).get("mobile").getAsString());
        c.pause().resume(); // shown again: the new number, which the pay password's check then uses
        idle();
        assertTrue(allText(safe).contains("修改登录手机号|13900000009|"));
        verify(safe, R.id.lly_pay_pass, ChangePass2Act.class);
    }

    @Test
    public void payPasswordAndAlipayRebindAfterVerifying() {
        login("13800000001", "123456");
        AccountSafetyAct safe = open(AccountSafetyAct.class);
        ChangePass2Act pass = open(ChangePass2Act.class, verify(safe, R.id.lly_pay_pass, ChangePass2Act.class));
        type(pass, R.id.et_phone, "246810");
        type(pass, R.id.et_ocde, "246810");
        click(pass, R.id.btn);
        assertEquals("246810", user(1).get("paycode").getAsString());

        click(safe, R.id.lly_ali);
        ChangeAliAndWxActAct ali = open(ChangeAliAndWxActAct.class, started(safe, ChangeAliAndWxActAct.class));
        assertTrue(allText(ali).contains("13800000001"));
        Intent bind = verify(ali, R.id.lly_change, ChangeInfoAct.class);
        assertEquals("5", bind.getStringExtra("type"));
        ChangeInfoAct change = open(ChangeInfoAct.class, bind);
        type(change, R.id.et1, "xm@example.com");
        click(change, R.id.fl_right);
        assertEquals("xm@example.com", user(1).get("alipay").getAsString());
    }

    @Test
    public void closedAccountCannotSignInAgain() {
        login("13800000001", "123456");
        PreferenceUtil.put("mobile", "13800000001");
        AccountSafetyAct safe = open(AccountSafetyAct.class);
        click(safe, R.id.lly_logout);
        LogoutAct act = open(LogoutAct.class, started(safe, LogoutAct.class));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dia_logout_logout).performClick();
        click(act, R.id.tv_logout_confirm);
        assertEquals("请选择注销原因", toast());
        RecyclerView reasons = act.findViewById(R.id.rv_logout);
        assertTrue(allText(reasons).contains("这是多余的账号"));
        reasons.findViewHolderForAdapterPosition(2).itemView.performClick();
        click(act, R.id.tv_logout_confirm);

        LogoutAgreementAct agree = open(LogoutAgreementAct.class, started(act, LogoutAgreementAct.class));
        click(agree, R.id.tv_logout_agreement_confirm);
        LogoutSubmitAct submit = open(LogoutSubmitAct.class, started(agree, LogoutSubmitAct.class));
        click(submit, R.id.tv_logout_send);
        type(submit, R.id.et_logout_code, server.smsCode("13800000001"));
        click(submit, R.id.tv_logout_confirm);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dia_logout_logout).performClick();
        idle();
        assertEquals(0, user(1).get("state").getAsInt());
        assertEquals("这是多余的账号", user(1).get("logout_reason").getAsString());
        assertEquals("-1", PreferenceUtil.getString("user_id", ""));
        LogoutSuccessAct done = open(LogoutSuccessAct.class, started(submit, LogoutSuccessAct.class));
        click(done, R.id.tv_logout_success_confirm);
        started(done, LoginAct.class);

        PhoneLogAct log = open(PhoneLogAct.class);
        type(log, R.id.et_phone, "13800000001");
        type(log, R.id.et_number, "123456");
        click(log, R.id.tv_log);
        assertEquals("账号已注销", toast());
        assertNull(shadowOf(log).getNextStartedActivity());
    }
}

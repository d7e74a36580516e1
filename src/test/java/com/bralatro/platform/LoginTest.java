/*
 * Drives each login-related screen as a user would, typing into fields and tapping labelled
 * buttons. Each test checks the effect in three places: the toast, the session values the app
 * stores in preferences, and the user records in the server's store. Every screen is built through
 * screen(), which records its controller so closeScreens can tear them all down after the test.
 * next() builds the screen a previous one started from the intent it actually sent. WeChat is
 * simulated in two ways: wechatAnswers jumps straight to the shop-server step with a unionid,
 * while deliver sends a full auth response through the SDK's own channel.
 */
package com.bralatro.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.bralatro.platform.activity.DianZhuZhaoMuAct;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.activity.login.ChangePassAct;
import com.bralatro.platform.activity.login.FillInviteCodeAct;
import com.bralatro.platform.activity.login.ForgetPassAct;
import com.bralatro.platform.activity.login.LinkPhoneAct;
import com.bralatro.platform.activity.login.LoginAct;
import com.bralatro.platform.activity.login.OneKeyOpenAct;
import com.bralatro.platform.activity.login.PhoneLogAct;
import com.bralatro.platform.activity.login.RegiterAct;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** WeChat login, phone login, register, bind phone, inviter code, reset password. */
public class LoginTest extends AppTestBase {

    /** Screens opened by a test; destroyed after it, so none stays on the EventBus. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // Screens are torn down newest first, the reverse of the order they were opened.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    // ---- helpers: start the screen its caller starts, type, tap, read the server

    private <T extends Activity> T screen(Class<T> screen, Intent intent) {
        // setup runs the activity through create, start, resume and visible, so the screen is live
        // and its listeners are registered before the test acts on it.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    private <T extends Activity> T next(Activity from, Class<T> expected) {
        // The new screen is built from the intent the calling screen actually started, so the
        // extras it set reach the new screen.
        return screen(expected, started(from, expected));
    }

    private static String started(Activity a) {
        // Each call consumes one started intent, newest first, and returns null once none are
        // left.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    private JsonObject user(String mobile) {
        // Reads the server's stored record directly, so a test can see what a screen's request
        // changed.
        return server.store.find("users", "mobile", mobile);
    }

    private PhoneLogAct phoneLog() {
        LoginAct login = screen(LoginAct.class, null);
        // Every phone flow enters through the login screen's phone button, as a user does.
        tap(login, "手机号登录");
        return next(login, PhoneLogAct.class);
    }

    /** The step after WeChat's host: WXEntryActivity sends the unionid to the shop server. */
    private static void wechatAnswers(String unionid) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        // The openid, nickname and avatar under the server's image path are fixed, and only the
        // unionid varies, which decides how the server answers.
        entry.http_getWxLogin(unionid, "openid_x", "微信用户", server.baseUrl() + "img/wx.png");
        idle();
    }

    /** Hands WXEntryActivity an auth response the way the WeChat SDK delivers it. */
    private static WXEntryActivity deliver(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = "auth_code_1";
        resp.transaction = "login";
        Bundle bundle = new Bundle();
        // The response is written into a bundle, the form in which the SDK's channel carries it.
        resp.toBundle(bundle);
        // The SDK's message token is added to the bundle just as its channel adds it when a
        // message is sent.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // The target is the app's own entry class, built from its package name and the SDK's
        // default entry suffix.
        args.targetClassName = args.targetPkgName + MMessageActV2.DEFAULT_ENTRY_CLASS_NAME;
        args.bundle = bundle;
        // WeChat's own package sends it.
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return MMessageActV2.MM_ENTRY_PACKAGE_NAME;
            }
        }, args);
        // send starts the entry activity through the application, and the intent it started is
        // taken back from Robolectric and used to build the real screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        idle();
        return entry;
    }

    // ---- one test per job

    @Test
    public void wechatLoginStoresUser() {
        LoginAct login = screen(LoginAct.class, null);
        tap(login, "微信登录");
        // The test device has no WeChat installed, so the button only shows the install prompt.
        assertEquals("请先安装微信！", toast());

        // Unionid 0001 belongs to user 1, so the server logs that user in.
        wechatAnswers("wx_union_0001");
        assertEquals("登录成功！", toast());
        assertEquals("1", PreferenceUtil.getString("user_id", ""));
        // The stored token must equal the one the server holds for that mobile, tying the session
        // to the server record.
        assertEquals(user("13800000001").get("user_token").getAsString(), PreferenceUtil.getString("user_token", ""));
        // A WeChat login leads to the shop-opening prompt, not straight to the main screen.
        assertEquals(OneKeyOpenAct.class.getName(), started(login));
    }

    @Test
    public void passwordLoginOpensMain() {
        PhoneLogAct act = phoneLog();
        assertEquals("手机号登录", ((TextView) act.findViewById(R.id.tv_title)).getText().toString());
        type(act, R.id.et_phone, "13800000002");
        type(act, R.id.et_number, "123456");
        tap(act, "登录");
        Intent main = shadowOf(act).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // CLEAR_TASK means the login screens are dropped from the back stack once the main screen
        // opens.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("2", PreferenceUtil.getString("user_id", ""));
        // User 2 owns a shop, so the shop id and the isidmvh flag are stored along with the
        // session.
        assertEquals("1", PreferenceUtil.getString("shopid", ""));
        assertTrue(PreferenceUtil.getBoolean("isidmvh", false));
        assertEquals(user("13800000002").get("user_token").getAsString(), PreferenceUtil.getString("user_token", ""));
    }

    @Test
    public void smsCodeLoginWithCountdown() {
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler is replaced by the test clock, so the countdown moves only
        // when the test advances it, and the finally block restores real timers for later tests.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            PhoneLogAct act = phoneLog();
            tap(act, "验证码登录");
            EditText number = act.findViewById(R.id.et_number);
            assertEquals("请输入验证码", number.getHint().toString());
            TextView code = act.findViewById(R.id.tv_code);
            type(act, R.id.et_phone, "13800000001");
            tap(act, "获取验证码");
            assertEquals("验证码已发送", toast());
            // triggerActions runs only what is due at time zero, which shows 60s and disables the
            // button.
            clock.triggerActions();
            idle();
            assertEquals("60s", code.getText().toString());
            assertFalse(code.isClickable());
            // Advancing 61 seconds passes the whole 60-second countdown, so the label and
            // clickability come back.
            clock.advanceTimeBy(61, TimeUnit.SECONDS);
            idle();
            assertEquals("获取验证码", code.getText().toString());
            assertTrue(code.isClickable());

            // The code is read from the server and set directly on the field.
            number.setText(server.smsCode("13800000001"));
            tap(act, "登录");
            assertEquals(OneKeyOpenAct.class.getName(), started(act));
            assertEquals("1", PreferenceUtil.getString("user_id", ""));
            // The server removes a code once it is used, so the same code cannot sign in twice.
            assertNull(server.smsCode("13800000001"));
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void registerGoesToInviteCode() {
        PhoneLogAct log = phoneLog();
        tap(log, "注册账号");
        RegiterAct act = next(log, RegiterAct.class);
        type(act, R.id.et_phone, "13900000009");
        tap(act, "获取验证码");
        type(act, R.id.et_number, server.smsCode("13900000009"));
        type(act, R.id.et_pass, "abc123");
        tap(act, "注册", 1); // the title also says 注册
        JsonObject created = user("13900000009");
        // The password is stored as typed, and the new user's id reaches the invite step together
        // with the from-register flag.
        assertEquals("abc123", created.get("password").getAsString());
        FillInviteCodeAct fill = next(act, FillInviteCodeAct.class);
        assertEquals(created.get("user_id").getAsString(), fill.getIntent().getStringExtra("user_id"));
        assertTrue(fill.getIntent().getBooleanExtra(FillInviteCodeAct.isFromRegiter, false));
    }

    @Test
    public void bindPhoneAfterWechat() {
        // Built the way the login screen builds it after WeChat answers for an unknown unionid:
        // avatar, nickname and unionid travel as extras.
        Intent fromLogin = new Intent(RuntimeEnvironment.getApplication(), LinkPhoneAct.class)
                .putExtra("headimg", server.baseUrl() + "img/wx.png").putExtra("nick", "微信用户").putExtra("uni", "wx_union_new");
        LinkPhoneAct act = screen(LinkPhoneAct.class, fromLogin);
        type(act, R.id.et_phone, "13800000004");
        tap(act, "获取验证码");
        type(act, R.id.et_number, server.smsCode("13800000004"));
        tap(act, "绑定并登录");
        assertEquals("绑定成功", toast());
        // The unionid ends up on the record of the phone that was just bound, and that user, id 4,
        // is signed in.
        assertEquals("wx_union_new", user("13800000004").get("unionid").getAsString());
        assertEquals("4", PreferenceUtil.getString("user_id", ""));
        assertEquals(OneKeyOpenAct.class.getName(), started(act));
    }

    @Test
    public void inviteCodeBindsInviter() {
        // User 3 has no inviter yet, and the screen opens as if straight after registering.
        FillInviteCodeAct act = fillInviteFor("3");
        type(act, R.id.et_code, "888888");
        // The agreement must be ticked before the next step works, as
        // inviteCodeNeedsTickedAgreement shows.
        tap(act, "我已阅读并同意");
        tap(act, "下一步");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Before binding, a dialog shows the inviter's name and the code that was entered.
        assertEquals("李店长", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("888888", ((TextView) dialog.findViewById(R.id.tv_code)).getText().toString());
        tap(dialog, "确认绑定");
        // Confirming stores the inviter's id, 2, on user 3's record and signs user 3 in.
        assertEquals(2, user("13800000003").get("header_id").getAsInt());
        assertEquals("3", PreferenceUtil.getString("user_id", ""));
        assertEquals(OneKeyOpenAct.class.getName(), started(act));
    }

    @Test
    public void forgotPasswordSetsNewOne() {
        PhoneLogAct log = phoneLog();
        tap(log, "忘记密码？");
        ForgetPassAct forget = next(log, ForgetPassAct.class);
        type(forget, R.id.et_phone, "13800000001");
        tap(forget, "获取验证码");
        type(forget, R.id.et_number, server.smsCode("13800000001"));
        tap(forget, "下一步");
        // ChangePassAct is built from the intent ForgetPassAct actually sent, so whatever the
        // verification step passes along reaches it.
        ChangePassAct change = next(forget, ChangePassAct.class);
        type(change, R.id.et_new_pass, "newpass1");
        type(change, R.id.et_confirm_pass, "newpass1");
        tap(change, "确认修改");
        assertEquals("修改成功", toast());
        // Success closes both screens of the reset flow.
        assertTrue(change.isFinishing() && forget.isFinishing());
        assertEquals("newpass1", user("13800000001").get("password").getAsString());
    }

    @Test
    public void oneKeyOpenPrompt() {
        login("13800000001", "123456");
        OneKeyOpenAct act = screen(OneKeyOpenAct.class, null);
        // Opening the prompt records the signed-in user in userList.
        assertTrue(PreferenceUtil.getString("userList", "").contains("1"));
        tap(act, "一键开店", 1); // the title also says 一键开店
        // Robolectric hands back the latest start first.
        assertEquals(DianZhuZhaoMuAct.class.getName(), started(act));
        assertEquals(MainActivity.class.getName(), started(act));

        OneKeyOpenAct again = screen(OneKeyOpenAct.class, null);
        tap(again, "暂不开店");
        // Declining starts only the main screen, so the second read finds nothing.
        assertEquals(MainActivity.class.getName(), started(again));
        assertNull(started(again));
    }

    @Test
    public void wxEntryTokenStepFailsOffline() throws Exception {
        LoginAct login = screen(LoginAct.class, null);
        WXEntryActivity entry = deliver(BaseResp.ErrCode.ERR_OK);
        // The entry screen finishes right away, before the token step has any answer.
        assertTrue(entry.isFinishing());
        // The real sleep gives the off-thread network attempt time to fail before the main looper
        // is idled to deliver the result.
        Thread.sleep(1500);
        idle();
        // api.weixin.qq.com can't be reached: the login screen hears of it and nothing is stored.
        assertEquals("登录失败", toast());
        assertNull(started(login));
        // Nothing is stored, so user_id still reads as the default.
        assertEquals("", PreferenceUtil.getString("user_id", ""));
    }

    // ---- error paths

    @Test
    public void wxEntryCancelReportsFailure() {
        LoginAct login = screen(LoginAct.class, null);
        WXEntryActivity entry = deliver(BaseResp.ErrCode.ERR_USER_CANCEL);
        // A cancelled authorisation also finishes the entry screen and reaches the login screen as
        // a failure.
        assertTrue(entry.isFinishing());
        assertEquals("登录失败", toast());
        assertNull(started(login));
    }

    @Test
    public void wechat203And204RouteToTheirScreens() {
        LoginAct login = screen(LoginAct.class, null);
        // For an unknown unionid the login screen opens LinkPhoneAct and passes the unionid and
        // nickname on.
        wechatAnswers("wx_union_new");
        Intent link = shadowOf(login).getNextStartedActivity();
        assertEquals(LinkPhoneAct.class.getName(), link.getComponent().getClassName());
        assertEquals("wx_union_new", link.getStringExtra("uni"));
        assertEquals("微信用户", link.getStringExtra("nick"));

        // User 3's unionid has no inviter, so a prompt is shown and FillInviteCodeAct opens with
        // that user's id.
        wechatAnswers("wx_union_0003");
        assertEquals("请填写邀请码", toast());
        Intent fill = shadowOf(login).getNextStartedActivity();
        assertEquals(FillInviteCodeAct.class.getName(), fill.getComponent().getClassName());
        assertEquals("3", fill.getStringExtra("user_id"));
    }

    @Test
    public void phoneLoginErrors() {
        PhoneLogAct act = phoneLog();
        type(act, R.id.et_phone, "13800000001");
        type(act, R.id.et_number, "000000");
        tap(act, "登录");
        // A wrong password shows the server's message and starts no screen.
        assertEquals("密码错误", toast());
        assertNull(started(act));

        // User 3's correct password still does not reach main: without an inviter, the user is
        // sent to fill in the code.
        type(act, R.id.et_phone, "13800000003");
        type(act, R.id.et_number, "123456");
        tap(act, "登录");
        Intent fill = shadowOf(act).getNextStartedActivity();
        assertEquals(FillInviteCodeAct.class.getName(), fill.getComponent().getClassName());
        assertEquals("3", fill.getStringExtra("user_id"));
    }

    @Test
    public void codeLoginRejectsEmptyAndWrongCode() {
        PhoneLogAct act = phoneLog();
        tap(act, "验证码登录");
        tap(act, "获取验证码");
        // Asking for a code with the phone empty is refused before any request is made.
        assertEquals("请输入手机号！", toast());
        type(act, R.id.et_phone, "13800000001");
        assertFalse(find(act, "登录").isClickable()); // no code yet: the button takes no tap
        tap(act, "获取验证码");
        String sent = server.smsCode("13800000001");
        // Picks whichever of two codes differs from the one sent, so the typed code is wrong
        // whatever the server generated.
        type(act, R.id.et_number, sent.equals("111111") ? "222222" : "111111");
        tap(act, "登录");
        assertEquals("验证码错误", toast());
        assertNull(started(act));
        // The session stays empty after the rejected code.
        assertEquals("", PreferenceUtil.getString("user_id", ""));
    }

    @Test
    public void inviteCodeNeedsTickedAgreement() {
        FillInviteCodeAct act = fillInviteFor("3");
        type(act, R.id.et_code, "888888");
        tap(act, "下一步");
        assertEquals("请先勾选协议！", toast());
        // Without the tick no confirm dialog opens, and the inviter on the record stays 0.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, user("13800000003").get("header_id").getAsInt());
    }

    @Test
    public void changePassRejectsTwoDifferentPasswords() {
        // The screen is opened directly with a key extra, bypassing the forgot-password step.
        Intent withKey = new Intent(RuntimeEnvironment.getApplication(), ChangePassAct.class).putExtra("key", "k");
        ChangePassAct act = screen(ChangePassAct.class, withKey);
        type(act, R.id.et_new_pass, "newpass1");
        type(act, R.id.et_confirm_pass, "newpass2");
        tap(act, "确认修改");
        // The mismatch is caught on the screen, which stays open.
        assertEquals("两次输入的密码不一致！", toast());
        assertFalse(act.isFinishing());
        type(act, R.id.et_confirm_pass, "newpass1");
        tap(act, "确认修改"); // "k" is no key the server gave out
        assertEquals("验证已失效，请重新获取验证码", toast());
        assertFalse("the spinner closes", act.progress.isShowing());
        assertFalse(act.isFinishing());
        // The stored password is still the seeded value, so neither attempt changed it.
        assertEquals("123456", user("13800000001").get("password").getAsString());
    }

    private FillInviteCodeAct fillInviteFor(String userId) {
        // These two extras are what the screen receives after registration or after a login that
        // lacks an inviter.
        Intent fromLogin = new Intent(RuntimeEnvironment.getApplication(), FillInviteCodeAct.class)
                .putExtra(FillInviteCodeAct.isFromRegiter, true).putExtra("user_id", userId);
        return screen(FillInviteCodeAct.class, fromLogin);
    }
}

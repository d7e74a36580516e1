/*
 * Signs a user in by phone number with either a password or an SMS code, or hands the sign-in off
 * to WeChat. A two-tab indicator sets logType and reshapes the second input field, and the login
 * tap sends the phone number and that field to the password or the code endpoint, depending on
 * logType. Both endpoints share the same result handling: store the user through
 * LoginAct.setUserInfo, then open OneKeyOpenAct or MainActivity, or open FillInviteCodeAct on a
 * 203 reply. WeChat login sends an auth request and finishes in WxRes2, which gets its result from
 * EventBus, so the activity registers in onCreate and unregisters in onDestroy.
 */
package com.bralatro.platform.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.bralatro.platform.App;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.LogInBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.Indicator;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.RangeView;
import com.bralatro.platform.wxapi.WXLogResultEvent;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 手机号登录
 */
public class PhoneLogAct extends TitleLayoutAct {
    @BindView(R.id.indi)
    MagicIndicator indi;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_log)
    TextView tvLog;
    @BindView(R.id.close1)
    ImageView close1;
    @BindView(R.id.close2)
    ImageView close2;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.lly_code)
    LinearLayout llyCode;
    @BindView(R.id.tv_foget_pass)
    TextView tvFogetPass;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.lly_wx_log)
    LinearLayout llyWxLog;
    @BindView(R.id.iv_pass)
    ImageView ivPass;
    /**
     * Tab labels, password login first and code login second. Their index order is the position
     * the indicator handler receives, so index 0 must stay the password tab.
     */
    private String[] titltStr = {"密码登录", "验证码登录"};
    /**
     * Arrays.asList returns a fixed-size list backed by titltStr, and the indicator is built from
     * this list.
     */
    List<String> listStr = Arrays.asList(titltStr);
    //0密码登录 1短信验证码登录
    private int logType = 0;
    private RangeView mRangeView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created up front; showRangeView still creates a new one if this field is ever null.
        mRangeView = new RangeView();
        // Registration has to happen before any WeChat request, because the result reaches WxRes2
        // only while this activity is registered.
        EventBus.getDefault().register(this);
        // The login button starts out unclickable. It is then passed to setEtListner once per
        // input, together with that input's clear icon and the other input.
        tvLog.setClickable(false);
        setIndi();
        setEtListner(etPhone, tvLog, close1, etNumber);
        setEtListner(etNumber, tvLog, close2, etPhone);
    }

    @Override
    protected int getContentId() {
        return R.layout.act_phone_log;
    }

    private void setIndi() {
        Indicator indicator = new Indicator();
        indicator.comRedNoViewpager(this, listStr, indi, true);
        // A tab switch also clears etNumber, so typed text never carries over between the password
        // and code modes. It swaps the icon, hint and keyboard type at the same time.
        indicator.setHandleSeleted(position -> {
            if (position == 0) {
                logType = 0;
                llyCode.setVisibility(View.GONE);
                ivPass.setImageResource(R.mipmap.password);
                etNumber.setHint("请输入密码");
                // The password variation takes effect only when combined with TYPE_CLASS_TEXT, and
                // that combination is what masks the typed characters.
                etNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                etNumber.setText("");
            } else {
                logType = 1;
                llyCode.setVisibility(View.VISIBLE);
                ivPass.setImageResource(R.mipmap.key);
                etNumber.setHint("请输入验证码");
                // The number class with no variation shows a digit keypad and leaves the SMS code
                // unmasked.
                etNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                etNumber.setText("");
            }
        });
    }


    private void showRangeView() {
        if (mRangeView == null) {
            mRangeView = new RangeView();
        }
        // Starts the RangeView on the code button with the value 60. This runs only from the code
        // request's success path.
        mRangeView.showRungeView(tvCode, 60);
    }

    @Override
    protected void onDestroy() {
        // Releases whatever RangeView showRangeView may have started.
        if (mRangeView != null) {
            mRangeView.release();
        }
        // Matches the register call in onCreate; without it, EventBus would keep this destroyed
        // activity subscribed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected String setTvTitle() {
        return "手机号登录";
    }

    @OnClick({R.id.tv_code, R.id.tv_log, R.id.tv_register, R.id.tv_foget_pass, R.id.lly_wx_log})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // Only an empty phone field is refused here; any other text is sent to the server
                // as typed.
                if (etPhone.getText().toString().equals("")) {
                    ToastUtil.show("请输入手机号！");
                    return;
                }
                // Sends code type "2", where RegiterAct sends "0" to the same endpoint. The
                // RangeView starts only if onSuccess runs.
                addSubscription(HttpManger.getApiCommon().getCodeposthtml(etPhone.getText().toString(), "2")
                        .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean bean) {
                        ToastUtil.show(bean.msg);
                        showRangeView();
                    }
                });
                break;
            case R.id.tv_log:
                log();
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegiterAct.class));
                break;
            case R.id.tv_foget_pass:
                startActivity(new Intent(this, ForgetPassAct.class));
                break;
            case R.id.lly_wx_log:
                wxLog();
                break;
        }
    }

    private void log() {
        progress.show();
        // logType 0 uses the password endpoint and any other value uses the SMS code endpoint.
        // Both branches handle the result the same way, so a change to one branch must be copied
        // to the other.
        if (logType == 0) {
            addSubscription(HttpManger.getApiCommon().getLoginhtml(etPhone.getText().toString(), etNumber.getText().toString())
                    .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<LogInBean>() {
                @Override
                protected void onSuccess(LogInBean bean) {
                    progress.dismiss();
                    LoginAct.setUserInfo(bean.getResult());
                    // Opens OneKeyOpenAct only when user_level is 1 and the saved userList string
                    // does not contain the user id as text. For example, with id 57 and an empty
                    // userList the check passes and OneKeyOpenAct opens; any other level goes to
                    // MainActivity.
                    if (bean.getResult().getUser_level() == 1
                            && !PreferenceUtil.getString("userList", "").contains(bean.getResult().getUser_id() + "")) {
                        startActivity(new Intent(mContext, OneKeyOpenAct.class));
                    } else {
                        // NEW_TASK combined with CLEAR_TASK empties the back stack, so pressing
                        // Back in MainActivity does not return to this login screen.
                        startActivity(new Intent(mContext, MainActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                }

                @Override
                public void getFailBean(LogInBean bean) {
                    progress.dismiss();
                    // A 203 reply is a failure that still carries a result. Its user id is
                    // converted to a string and passed to FillInviteCodeAct with isFromRegiter set
                    // to true; other codes only show the server's message.
                    if (bean.code.equals("203")) {
                        startActivity(new Intent(mContext, FillInviteCodeAct.class)
                                .putExtra(FillInviteCodeAct.isFromRegiter, true)
                                .putExtra("user_id", bean.getResult().getUser_id() + ""));
                    } else {
                        ToastUtil.show(bean.msg);
                    }
                }

                @Override
                public void onFail(String s) {
                    progress.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    // The base error handling runs before the fixed network-error toast.
                    super.onError(e);
                    ToastUtil.show("网络异常,请重试");
                }
            });
        } else {
            addSubscription(HttpManger.getApiCommon().getLogincodehtml(etPhone.getText().toString(), etNumber.getText().toString())
                    .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<LogInBean>() {
                @Override
                protected void onSuccess(LogInBean bean) {
                    progress.dismiss();
                    LoginAct.setUserInfo(bean.getResult());
                    // Same routing as the password branch: level 1 with the id absent from
                    // userList opens OneKeyOpenAct, and everything else clears the task into
                    // MainActivity.
                    if (bean.getResult().getUser_level() == 1
                            && !PreferenceUtil.getString("userList", "").contains(bean.getResult().getUser_id() + "")) {
                        startActivity(new Intent(mContext, OneKeyOpenAct.class));
                    } else {
                        startActivity(new Intent(mContext, MainActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                }

                @Override
                public void getFailBean(LogInBean bean) {
                    progress.dismiss();
                    if (bean.code.equals("203")) {
                        startActivity(new Intent(mContext, FillInviteCodeAct.class)
                                .putExtra(FillInviteCodeAct.isFromRegiter, true)
                                .putExtra("user_id", bean.getResult().getUser_id() + ""));
                    } else {
                        ToastUtil.show(bean.msg);
                    }
                }

                @Override
                public void onFail(String s) {
                    progress.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtil.show("网络异常,请重试");
                }
            });
        }
    }

    private void wxLog() {
        // The dialog is shown before the install check. It is dismissed right away when WeChat is
        // missing, and otherwise later in WxRes2 when the result event arrives.
        progress.show();
        if (App.mWxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo requests the WeChat user-info scope; state and transaction are fixed
            // strings sent with every request.
            req.scope = "snsapi_userinfo";
            req.state = "none";
            req.transaction = "login";
            App.mWxApi.sendReq(req);
        } else {
            progress.dismiss();
            ToastUtil.show("请先安装微信！");
        }
    }

    /**
     * Uses EventBus's default posting mode, so it runs on whichever thread posts the
     * WXLogResultEvent. Its dialog, toast and navigation calls depend on that being the main
     * thread.
     */
    @Subscribe
    public void WxRes2(WXLogResultEvent event) {
        progress.dismiss();
        // isSuc selects the outcome: 1 signs in, 2 asks the user to link a phone, 204 asks for an
        // invite code, and any other value shows a failure toast.
        if (event.isSuc == 1) {
            ToastUtil.show("登录成功！");
            LoginAct.setUserInfo(event.bean.getResult());
            // Unlike the phone branches, the id checked against userList comes from the user_id
            // preference, read after setUserInfo has run, and not from the bean.
            if (event.bean.getResult().getUser_level() == 1
                    && !PreferenceUtil.getString("userList", "")
                    .contains(PreferenceUtil.getString("user_id", ""))) {
                //跳转到一键开启
                startActivity(new Intent(mContext, OneKeyOpenAct.class));
            } else {
                startActivity(new Intent(mContext, MainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        } else if (event.isSuc == 2) {
            ToastUtil.show("需要绑定手机号！");
            startActivity(new Intent(mContext, LinkPhoneAct.class)
                    .putExtra("headimg", event.headimg)
                    .putExtra("nick", event.nick)
                    .putExtra("uni", event.uni));
        } else if (event.isSuc == 204) {
            ToastUtil.show("请填写邀请码");
            // Unlike the 203 path of phone login, isFromRegiter is false here and user_token is
            // sent as an empty string.
            startActivity(new Intent(mContext, FillInviteCodeAct.class)
                    .putExtra(FillInviteCodeAct.isFromRegiter, false)
                    .putExtra("user_token", "").putExtra("user_id"
                            , event.userId));
        } else {
            ToastUtil.show("登录失败");
        }
    }
}

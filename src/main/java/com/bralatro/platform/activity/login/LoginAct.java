/*
 * Login entry screen offering WeChat or phone login, both gated on the "agreement" preference that
 * the terms dialog sets. WeChat login sends an auth request through App.mWxApi and waits for a
 * WXLogResultEvent on EventBus, registered in onCreate and unregistered in onDestroy. WxRes then
 * either saves the user and moves on, sends the user to LinkPhoneAct to bind a phone, asks for an
 * invite code, or reports failure. The static setUserInfo registers the user with the Unicorn SDK
 * and writes the session keys to default SharedPreferences.
 */
package com.bralatro.platform.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.ToastUtil;
import com.qiyukf.unicorn.api.RequestCallback;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.bralatro.platform.App;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.base.CommonWebAct;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.LogInBean;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.wxapi.WXLogResultEvent;
import com.ralnoren.library.utlis.ScreenUtil;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述:登陆方式选择
 */
public class LoginAct extends TitleLayoutAct {


    @BindView(R.id.logo)
    ImageView logo;

    @Override
    protected int getContentId() {
        return R.layout.act_login;
    }


    @OnClick({R.id.lly_wx_log, R.id.lly_phone_log})
    public void onViewClicked(View view) {
        // Both login rows check the stored agreement first; until it is accepted, each tap reopens
        // the terms dialog instead.
        switch (view.getId()) {
            case R.id.lly_wx_log:
                if (PreferenceUtil.getBoolean("agreement", false)) {
                    wxLog();
                } else {
                    showTips();
                }
                break;
            case R.id.lly_phone_log:
                if (PreferenceUtil.getBoolean("agreement", false)) {
                    startActivity(new Intent(LoginAct.this, PhoneLogAct.class));
                } else {
                    showTips();
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any auth request can be sent, so the result event from the WeChat
        // callback reaches WxRes.
        EventBus.getDefault().register(this);
        // The terms dialog appears on every launch until "agreement" has been saved as true.
        if (!PreferenceUtil.getBoolean("agreement", false)) {
            showTips();
        }

    }

    @Subscribe
    public void WxRes(WXLogResultEvent event) {
        // Dismisses the progress dialog that wxLog showed, whatever the outcome.
        progress.dismiss();
        // isSuc chooses the route: 1 logs in, 2 goes to phone binding, 204 goes to the invite-code
        // screen, and any other value shows a failure toast.
        if (event.isSuc == 1) {
            ToastUtil.show("登录成功！");
            // setUserInfo runs first. The check below reads user_id back through PreferenceUtil
            // rather than taking it from the event.
            LoginAct.setUserInfo(event.bean.getResult());
            if (event.bean.getResult().getUser_level() == 1&&!PreferenceUtil.getString("userList","").contains(PreferenceUtil.getString("user_id",""))) {
                startActivity(new Intent(mContext, OneKeyOpenAct.class));
            } else {
                startActivity(new Intent(mContext, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else if (event.isSuc == 2) {//绑定手机号
            ToastUtil.show("需要绑定手机号！");
            // These extra names match what LinkPhoneAct.onViewClicked reads when it calls the bind
            // request.
            startActivity(new Intent(this, LinkPhoneAct.class).putExtra("headimg", event.headimg)
                    .putExtra("nick", event.nick)
                    .putExtra("uni", event.uni));
        } else if (event.isSuc == 204) {
            ToastUtil.show("请填写邀请码");
            // No token is known yet, so an empty "user_token" is passed along with the event's
            // user id.
            startActivity(new Intent(mContext, FillInviteCodeAct.class)
                    .putExtra(FillInviteCodeAct.isFromRegiter, false)
                    .putExtra("user_token","")
                    .putExtra("user_id", event.userId));
        } else {
            ToastUtil.show("登录失败");
        }

    }


    /**
     * 微信登陆
     */
    private void wxLog() {
        // When WeChat is installed, the dialog stays up until WxRes dismisses it; it is dismissed
        // here only when WeChat is missing.
        progress.show();
        if (App.mWxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks WeChat for an authorization that includes the user's profile.
            req.scope = "snsapi_userinfo";
            req.state = "none";
            req.transaction = "login";
            App.mWxApi.sendReq(req);
        } else {
            progress.dismiss();
            ToastUtil.show("请先安装微信！");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Static so other screens can save a login result without an instance of this activity. It
     * also sends the profile to Unicorn as the JSON built by getQiyuData.
     */
    public static void setUserInfo(final LogInBean.ResultBean logInBean) {
        /**设置用户信息**/
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = "" + logInBean.getUser_id();
        userInfo.authToken = "";
        userInfo.data = getQiyuData(logInBean.getNickname(), logInBean.getMobile(), logInBean.getHeadimg());
        // A stored YsfUserId that differs from this user clears the Unicorn user first. For
        // example, stored "12" and new user 34 clears it; the key becomes "34" only in onSuccess.
        if (!TextUtils.equals("" + logInBean.getUser_id(), PreferenceUtil.getString("YsfUserId", ""))) {
            Unicorn.setUserInfo(null);
            PreferenceUtil.put("YsfUserId", "");
        }
        // The call is asynchronous. A failure shows its numeric code as a toast, and an exception
        // is ignored, leaving YsfUserId empty or at its old value.
        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                PreferenceUtil.put("YsfUserId", "" + logInBean.getUser_id());
            }

            @Override
            public void onFailed(int i) {
                ToastUtil.show("" + i);
            }

            @Override
            public void onException(Throwable throwable) {
            }
        });
        //存用户相关信息
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(App.sApp).edit();
        edit.putString("user_id", "" + logInBean.getUser_id());
        edit.putString("head_img", "" + logInBean.getHeadimg());
        edit.putString("nickname", "" + logInBean.getNickname());
        edit.putString("user_token", "" + logInBean.getUser_token());
        edit.putBoolean("isidmvh", logInBean.getUser_level() > 1);//是否V1用户
        edit.putString("header_shop_id", logInBean.getHeader_shop_id());//户主商户id
        edit.putString("header_shop_code", logInBean.getHeader_shop_code());//户主商户号
        // shopid is written only above level 1, so a level-1 login keeps any shopid saved earlier.
        if (logInBean.getUser_level() > 1) {//V1以上登录
            edit.putString("shopid", "" + logInBean.getShop_id());//商户id
        }
        // apply() commits in the background, so the calling code does not wait for the disk write.
        edit.apply();
    }
    /**
     * 协议提示弹窗
     */
    private void showTips() {
        // The dialog has no title, spans the full width minus a side margin, and fits its content
        // in height.
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(mContext, R.layout.dialog_tips, null);
        dialog.setContentView(view);  //设置布局
        android.view.WindowManager.LayoutParams lp;
        lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();//获得window
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // horizontalMargin is a fraction, not pixels: 20dp in pixels divided by
        // ScreenUtil.captureScreenweigth. For example, 60px over 1080 gives about 0.056.
        lp.horizontalMargin = UIUtil.dip2px(mContext, 20) / (float) ScreenUtil.captureScreenweigth(mContext);
        window.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.zx));
        window.setAttributes(lp);

        // Link ranges come from where marker words sit in app_tips. The string must contain "阅读",
        // "服务协议", "及" and "全部条款" in that order, or the ranges are wrong or setSpan throws.
        String s = getResources().getString(R.string.app_tips);
        SpannableStringBuilder spannable = new SpannableStringBuilder(s);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                mContext.startActivity(new Intent(mContext, CommonWebAct.class).putExtra("title", "示例用户服务协议").putExtra("url", "http://api.example/api/index/newsdata.html?news_id=51"));
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                mContext.startActivity(new Intent(mContext, CommonWebAct.class).putExtra("title", "示例会员隐私协议").putExtra("url", "http://api.example/api/index/newsdata.html?news_id=44"));
            }
        };
        // Starts after the two-character "阅读" and ends 6 characters past the start of "服务协议". With
        // "阅读" at index 10 and "服务协议" at 13, it covers 12 to 19.
        spannable.setSpan(clickableSpan, s.indexOf("阅读") + 2, s.indexOf("服务协议") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Runs from just after "及" up to the start of "全部条款".
        spannable.setSpan(clickableSpan1, s.indexOf("及") + 1, s.indexOf("全部条款"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue_tips)), s.indexOf("阅读") + 2, s.indexOf("服务协议") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue_tips)), s.indexOf("及") + 1, s.indexOf("全部条款"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tvContent = dialog.findViewById(R.id.tv_tips_content);
        TextView tvCancel = dialog.findViewById(R.id.tv_tips_cancel);
        TextView tvAgree = dialog.findViewById(R.id.tv_tips_agree);
        // Without LinkMovementMethod, the TextView does not send taps to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());//使TextView中的超链接可以访问
        tvContent.setText(spannable);
        // Declining exits the app through AppManager. Agreeing saves "agreement", so later taps on
        // the login rows go ahead.
        tvCancel.setOnClickListener(view12 -> AppManager.getAppManager().AppExit(mContext));
        tvAgree.setOnClickListener(view1 -> {
            dialog.dismiss();
            PreferenceUtil.put("agreement", true);
        });
        dialog.show();
    }
    /**
     * Builds the Unicorn profile array of real_name, mobile_phone and avatar items, each visible,
     * with no index, label or link.
     */
    private static String getQiyuData(String realName, String mobilePhone, String avatar) {
        JSONArray array = new JSONArray();
        array.put(userInfoDataItem("real_name", realName, false, -1, null, null));
        array.put(userInfoDataItem("mobile_phone", mobilePhone, false, -1, null, null));
        array.put(userInfoDataItem("avatar", avatar, false, -1, null, null));
        return array.toString();
    }


    /**
     * Optional fields are added only when used: hidden only when true, index only when 0 or more,
     * label and href only when non-empty. -1 and null therefore omit them. On JSONException the
     * trace is printed and the item is returned with whatever was added before the failure.
     */
    private static JSONObject userInfoDataItem(String key, Object value, boolean hidden, int index, String label, String href) {
        JSONObject item = new JSONObject();
        try {
            item.put("key", key);
            item.put("value", value);
            if (hidden) {
                item.put("hidden", true);
            }
            if (index >= 0) {
                item.put("index", index);
            }
            if (!TextUtils.isEmpty(label)) {
                item.put("label", label);
            }
            if (!TextUtils.isEmpty(href)) {
                item.put("href", href);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }

}

/*
 * Account safety screen: each onResume fetches the user record and rebinds the rows for the phone,
 * payment password, Alipay and WeChat flows with the number just loaded, while the logout row is
 * wired once.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.widget.TextView;

import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.UserBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

/**
 * 账号安全: change the phone or payment password, re-bind Alipay or WeChat, close the account.
 * The rows that need the phone number are wired each time the user data has loaded.
 */
public class AccountSafetyAct extends TitleLayoutAct {

    @Override
    protected int getContentId() {
        return R.layout.act_account_safety;
    }

    @Override
    protected String setTvTitle() {
        return "账号安全";
    }

    @Override
    protected void initView() {
        super.initView();
        // The logout row needs no user data, so it is wired once here rather than after each load.
        findViewById(R.id.lly_logout).setOnClickListener(v -> startActivity(new Intent(mContext, LogoutAct.class)));
    }

    /** Loads the user each time the screen shows, so a changed phone number is shown and used. */
    @Override
    protected void onResume() {
        super.onResume();
        // A missing stored id or token is sent as "-1"; until this call succeeds, the rows below
        // have no listener from this class, so taps on them do nothing.
        addSubscription(HttpManger.getApiCommon().getGetuserdatahtml(PreferenceUtil.getString("user_id", "-1"),
                PreferenceUtil.getString("user_token", "-1")).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<UserBean>() {
            @Override
            protected void onSuccess(UserBean bean) {
                String phone = bean.getResult().getMobile();
                ((TextView) findViewById(R.id.tv_phone)).setText(phone);
                // Both identity rows open IdentityVerifyAct and differ only in the type extra, "1"
                // here and "2" for the payment password row; each load replaces the previous
                // listeners, so they always carry the latest phone.
                findViewById(R.id.lly_change_phone).setOnClickListener(v -> startActivity(new Intent(mContext, IdentityVerifyAct.class)
                        .putExtra("phone", phone).putExtra(IdentityVerifyAct.type, "1")));
                findViewById(R.id.lly_pay_pass).setOnClickListener(v -> startActivity(new Intent(mContext, IdentityVerifyAct.class)
                        .putExtra("phone", phone).putExtra(IdentityVerifyAct.type, "2")));
                findViewById(R.id.lly_ali).setOnClickListener(v -> startActivity(new Intent(mContext, ChangeAliAndWxActAct.class)
                        .putExtra("phone", phone).putExtra(ChangeAliAndWxActAct.type, "1")));
                // Only the WeChat row also passes the avatar and nickname from the same load.
                findViewById(R.id.lly_wx).setOnClickListener(v -> startActivity(new Intent(mContext, ChangeAliAndWxActAct.class)
                        .putExtra("phone", phone).putExtra(ChangeAliAndWxActAct.type, "2")
                        .putExtra("headimg", bean.getResult().getHeadimg())
                        .putExtra("name", bean.getResult().getNickname())));
            }
        });
    }
}

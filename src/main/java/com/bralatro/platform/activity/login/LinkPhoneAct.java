/*
 * Binds a phone number to a WeChat login that the server says needs one, then signs the user in.
 * The WeChat identity ("uni", "headimg", "nick") comes from the launching intent. The user
 * requests a verification code, which starts a countdown on the code button, then submits the
 * phone, the code and that identity. A successful bind either loads the profile, saves it to
 * default SharedPreferences and opens OneKeyOpenAct or MainActivity, or goes to FillInviteCodeAct
 * when header_state is not "1". onDestroy releases the countdown.
 */
package com.bralatro.platform.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.App;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.base.CommonWebAct;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.LogInBean;
import com.bralatro.platform.bean.UserBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.RangeView;

/**
 * 功能描述:微信登录绑定手机号新用户
 */
public class LinkPhoneAct extends TitleLayoutAct {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.close1)
    ImageView close1;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.close2)
    ImageView close2;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_xxyi)
    TextView tvXxyi;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;

    /**
     * Checkbox state kept as a string: "0" is unchecked (the initial value) and "1" is checked.
     * Only the lly_check branch of onViewClicked changes it.
     */
    private String isCheck = "0";


    @Override
    protected int getContentId() {
        return R.layout.act_link_phone;
    }

    @Override
    protected String setTvTitle() {
        return "绑定手机号码";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The login button starts unclickable. setEtListner, defined outside this class, receives
        // the edited field, the login button, that field's clear icon and the opposite field.
        btnLogin.setClickable(false);//先不可点击
        setEtListner(etPhone, btnLogin, close1, etNumber);
        setEtListner(etNumber, btnLogin, close2, etPhone);

        // Both links open the same CommonWebAct, told apart only by the "type" extra, 0 or 1.
        tvXxyi.setOnClickListener(v -> startActivity(new Intent(this, CommonWebAct.class).putExtra("type", 0)));
        tvPrivacy.setOnClickListener(v -> startActivity(new Intent(this, CommonWebAct.class).putExtra("type", 1)));


    }

    /**
     * Created on the first successful code request and reused after that, so repeated requests
     * drive one countdown object.
     */
    private RangeView mRangeView;

    /**
     * 验证码获取倒计时
     */
    private void showRangeView() {
        if (mRangeView == null) {
            mRangeView = new RangeView();
        }
        // Runs the countdown on tvCode with 60L as its length.
        mRangeView.showRungeView(tvCode, 60L);
    }

    @Override
    protected void onDestroy() {
        // Null when no code request ever succeeded, so there is nothing to release.
        if (mRangeView != null) {
            mRangeView.release();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_code, R.id.btn_login, R.id.lly_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sends the phone text unchecked, with "2" as the second argument. showRangeView runs
            // only in onSuccess, so a failed request leaves tvCode without a countdown.
            case R.id.tv_code:
                //获取验证码
                addSubscription(HttpManger.getApiCommon().getCodeposthtml(etPhone.getText().toString(), "2")
                                .compose(RxUtils.rxSchedulerHelper()),
                        new BaseHandleObserver2<BaseBean>() {
                            @Override
                            protected void onSuccess(BaseBean bean) {
                                showRangeView();
                                ToastUtil.show(bean.msg);
                            }

                        });
                break;
            case R.id.btn_login:
                // The WeChat identity comes from intent extras set by LoginAct.WxRes; an absent
                // extra arrives as null. The last argument is always an empty string.
                addSubscription(HttpManger.getApiCommon().getBdmobilehtml(getIntent().getStringExtra("uni"), etPhone.getText().toString(),
                        etNumber.getText().toString(), getIntent().getStringExtra("headimg"), getIntent().getStringExtra("nick"),
                        "")
                                .compose(RxUtils.rxSchedulerHelper()),
                        new BaseHandleObserver2<LogInBean>() {
                            @Override
                            protected void onSuccess(LogInBean bean) {
                                ToastUtil.show(bean.msg);
                                AppManager.getAppManager().finishActivity();
                                // TextUtils.equals treats a null header_state as not equal, so
                                // only an exact "1" goes on to the profile fetch. Any other value
                                // opens FillInviteCodeAct with the token and id from this
                                // response.
                                if (TextUtils.equals(bean.getResult().getHeader_state(), "1")) {
                                    getUserInfo("" + bean.getResult().getUser_id(), bean.getResult().getUser_token());
                                } else {
                                    startActivity(new Intent(mContext, FillInviteCodeAct.class)
                                            .putExtra(FillInviteCodeAct.isFromRegiter, false)
                                            .putExtra("user_token", bean.getResult().getUser_token())
                                            .putExtra("user_id", "" + bean.getResult().getUser_id()));

                                }

                            }
                        });
                break;
            case R.id.lly_check:
                if (isCheck.equals("0")) {
                    ivCheck.setImageResource(R.mipmap.check_sel);
                    isCheck = "1";
                } else {
                    ivCheck.setImageResource(R.mipmap.check_nor);
                    isCheck = "0";
                }
                break;
        }
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo(String user_id, String user_token) {
        // Shown before the profile request and dismissed in both onSuccess and onFail, so it
        // cannot stay on screen.
        progress.show();
        addSubscription(HttpManger.getApiCommon().getGetuserdatahtml(
                user_id, user_token)
                        .compose(RxUtils.rxSchedulerHelper()),
                new BaseHandleObserver2<UserBean>() {
                    @Override
                    protected void onSuccess(final UserBean bean) {
                        progress.dismiss();
                        // Writes the same keys as LoginAct.setUserInfo, so a phone-bound login and
                        // a direct WeChat login leave the same stored session.
                        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(App.sApp).edit();
                        edit.putString("user_id", "" + bean.getResult().getUser_id());
                        edit.putString("head_img", "" + bean.getResult().getHeadimg());
                        edit.putString("nickname", "" + bean.getResult().getNickname());
                        // Level 2 stores true and level 1 stores false.
                        edit.putBoolean("isidmvh", bean.getResult().getUser_level() > 1);//是否V1用户
                        edit.putString("header_shop_id", bean.getResult().getHeader_shop_id());//户主商户id
                        edit.putString("header_shop_code", bean.getResult().getHeader_shop_code());//户主商户号
                        // shopid is written only above level 1, so a level-1 login leaves any
                        // earlier shopid value in place.
                        if (bean.getResult().getUser_level() > 1) {//V1以上登录
                            edit.putString("shopid", "" + bean.getResult().getShop_id());//商户id
                        }
                        // The token comes from the bind response passed into this method, not from
                        // the profile bean.
                        edit.putString("user_token", "" + user_token);
                        edit.apply();
                        // Level-1 users whose id is not yet in "userList" go to OneKeyOpenAct,
                        // which appends the id. For example, with userList empty, a level-1 login
                        // opens OneKeyOpenAct. Every other case goes to MainActivity.
                        if (bean.getResult().getUser_level() == 1 && !PreferenceUtil.getString("userList", "").contains("" + bean.getResult().getUser_id())) {
                            startActivity(new Intent(mContext, OneKeyOpenAct.class));
                        } else {
                            // CLEAR_TASK together with NEW_TASK starts MainActivity in a fresh
                            // task, dropping the login screens from the back stack.
                            startActivity(new Intent(mContext, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        // Runs the base failure handling first, then hides the progress dialog
                        // that was shown before the request.
                        super.onFail(msg);
                        progress.dismiss();
                    }
                });


    }


}

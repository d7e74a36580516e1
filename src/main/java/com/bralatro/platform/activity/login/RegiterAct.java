/*
 * Runs phone sign-up. Requesting a code calls the code endpoint and starts a RangeView on the code
 * button once the server accepts. Tapping next then sends the phone number, code and password to
 * the register endpoint. A successful registration moves on to FillInviteCodeAct with the new user
 * id, and the progress dialog for that request closes on success and on onFail.
 */
package com.bralatro.platform.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.RegisterBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.RangeView;

/**
 * 注册页
 */
public class RegiterAct extends TitleLayoutAct {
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
    @BindView(R.id.lly_code)
    LinearLayout llyCode;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.close3)
    ImageView close3;
    @BindView(R.id.btn_next)
    TextView btnNext;
    private RangeView mRangeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The next button starts out unclickable. It is then passed to setEtListner for each of
        // the three inputs, together with that input's clear icon and the other two inputs.
        btnNext.setClickable(false);
        setEtListner(etPhone, btnNext, close1, etNumber, etPass);
        setEtListner(etNumber, btnNext, close2, etPhone, etPass);
        setEtListner(etPass, btnNext, close3, etNumber, etPhone);
    }

    @Override
    protected int getContentId() {
        return R.layout.act_regiter;
    }

    @Override
    protected String setTvTitle() {
        return "注册";
    }

    private void showRangeView() {
        // Created lazily, so onDestroy releases a RangeView only if a code was actually requested.
        if (mRangeView == null) {
            mRangeView = new RangeView();
        }
        mRangeView.showRungeView(tvCode, 60);
    }

    @Override
    protected void onDestroy() {
        if (mRangeView != null) {
            mRangeView.release();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // Only an empty phone field is rejected here; any other text goes straight to the
                // server.
                if (etPhone.getText().toString().equals("")) {
                    ToastUtil.show("请输入手机号！");
                    return;
                }
                // Passes "0" as the second argument, where PhoneLogAct passes "2" to the same
                // endpoint.
                addSubscription(HttpManger.getApiCommon().getCodeposthtml(etPhone.getText().toString(), "0")
                        .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean bean) {
                        ToastUtil.show(bean.msg);
                        // The RangeView starts only after the server reports success, so a failed
                        // send leaves tvCode untouched here.
                        showRangeView();
                    }
                });
                break;
            case R.id.btn_next:
                progress.show();
                addSubscription(HttpManger.getApiCommon().getRegisterhtml(etPhone.getText().toString()
                        , etNumber.getText().toString(), etPass.getText().toString())
                        .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<RegisterBean>() {
                    @Override
                    protected void onSuccess(RegisterBean bean) {
                        progress.dismiss();
                        // Passes isFromRegiter as true, as PhoneLogAct does for its 203 reply. The
                        // user id extra keeps whatever type getUser_id returns.
                        startActivity(new Intent(mContext, FillInviteCodeAct.class)
                                .putExtra(FillInviteCodeAct.isFromRegiter, true)
                                .putExtra("user_id", bean.getResult().getUser_id()));
                    }

                    @Override
                    public void onFail(String e) {
                        // The base failure handling runs first, then the dialog opened before the
                        // request is closed.
                        super.onFail(e);
                        progress.dismiss();
                    }
                });
                break;
        }
    }
}

/*
 * The first step of password recovery: the user enters a phone number, requests a verification
 * code, and types that code. The next button then sends both to the server. A successful
 * verification returns a key, which is passed to ChangePassAct to set the new password. Sending
 * the code starts a countdown on the code button through a lazily created RangeView, and onDestroy
 * releases it.
 */
package com.bralatro.platform.activity.login;

import android.content.Intent;
import android.os.Bundle;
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
import com.ralnoren.library.utlis.NoDoubleClick;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.base.PhoneVerifyBean;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.RangeView;

/**
 * 忘记密码
 */
public class ForgetPassAct extends TitleLayoutAct {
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
    @BindView(R.id.btn_next)
    TextView btnNext;
    /**
     * Stays null until the first code is sent successfully; it is then reused for later sends and
     * released in onDestroy.
     */
    private RangeView mRangeView;

    @Override
    protected String setTvTitle() {
        return "忘记密码";
    }

    @Override
    protected int getContentId() {
        return R.layout.act_forget_pass;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The next button starts out unclickable, before the field listeners are attached.
        btnNext.setClickable(false);
        // Phone and code fields are registered as mirror images, each with its own clear icon and
        // the other field as partner.
        setEtListner(etPhone, btnNext, close1, etNumber);
        setEtListner(etNumber, btnNext, close2, etPhone);
    }

    private void showRangeView() {
        // Created lazily, so a screen where no code was ever sent never allocates a RangeView.
        if (mRangeView == null) {
            mRangeView = new RangeView();
        }
        // The countdown is drawn on tvCode with a length of 60L.
        mRangeView.showRungeView(tvCode, 60L);
    }

    @Override
    protected void onDestroy() {
        // The null check covers leaving the screen before any code was sent.
        if (mRangeView != null) {
            mRangeView.release();
        }
        // The countdown is released before super.onDestroy tears down the activity.
        super.onDestroy();
    }

    @OnClick({R.id.tv_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // This guard comes on top of the binding's debounce, to stop repeated sends of the
                // code.
                if (NoDoubleClick.isNotDoubleClick()) {
                    // Only an empty number is rejected here; any other text is sent to the server
                    // as is.
                    if (etPhone.getText().toString().equals("")) {
                        ToastUtil.show("请输入手机号！");
                    } else {
                        addSubscription(HttpManger.getApiCommon().getCodeposthtml(etPhone.getText().toString(), "1")
                                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<BaseBean>() {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                ToastUtil.show(baseBean.msg);
                                showRangeView();
                            }
                        });
                    }
                }
                break;
            case R.id.btn_next:
                // No local check of the fields is made here; empty input goes to the server, which
                // decides.
                progress.show();
                addSubscription(HttpManger.getApiCommon().getForgethtml(etPhone.getText().toString(), etNumber.getText().toString())
                        .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<PhoneVerifyBean>() {
                    @Override
                    protected void onSuccess(PhoneVerifyBean baseBean) {
                        ToastUtil.show(baseBean.msg);
                        progress.dismiss();
                        // The returned key is the only thing ChangePassAct gets, and it sends the
                        // key back with the new password.
                        startActivity(new Intent(mContext, ChangePassAct.class).putExtra("key", baseBean.getResult().getKey()));
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        progress.dismiss();
                    }
                });
                break;
        }
    }
}

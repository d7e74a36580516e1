/*
 * Final cancellation step: shows the stored phone number and requests a verification code for it.
 * On confirm it asks in a dialog before sending the user id, the entered code and the reason to
 * the server. initData wires the controls and dialogShow builds the dialog. The confirm listener
 * uses dialog, which dialogShow assigns later in initView but before any tap can arrive. A
 * successful cancellation overwrites the stored user_id with -1 and opens LogoutSuccessAct.
 */
package com.bralatro.platform.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.RangeView;
import com.bralatro.platform.utils.ShowDialog;

public class LogoutSubmitAct extends TitleLayoutAct {
    @BindView(R.id.tv_logout_phone)
    TextView tvPhone;
    @BindView(R.id.et_logout_code)
    EditText etCode;
    @BindView(R.id.tv_logout_send)
    TextView tvSend;
    @BindView(R.id.tv_logout_confirm)
    TextView tvConfirm;
    private View dialogView;
    private Dialog dialog;
    /**
     * Created on the first successful code request and reused for later ones, so onDestroy
     * releases at most one instance.
     */
    private RangeView mRangeView;
    private String reason;

    @Override
    protected void initView() {
        super.initView();
        initData();
        dialogShow();
    }

    private void initData() {
        reason = getIntent().getStringExtra("reason");
        // A missing mobile preference reads as -1, and that text is shown here and sent unchanged
        // in the code request.
        tvPhone.setText("当前手机号:" + PreferenceUtil.getString("mobile", "-1"));
        tvSend.setOnClickListener(view -> {
            // Each tap sends a new request with the fixed argument "3". Only a successful response
            // shows the server's message and hands tvSend to RangeView.
            addSubscription(HttpManger.getApiCommon()
                            .logoutCode(PreferenceUtil.getString("mobile", "-1"), "3", PreferenceUtil.getString("user_id", "-1"))
                            .compose(RxUtils.rxSchedulerHelper()),
                    new BaseObserver<BaseBean>() {
                        @Override
                        protected void onSuccess(BaseBean bean) {
                            ToastUtil.show(bean.msg);
                            showRangeView();
                        }
                    });
        });
        tvConfirm.setOnClickListener(v -> {
            // Only emptiness is checked here: any non-empty text, whatever its length or content,
            // opens the dialog.
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                ToastUtil.show("验证码不能为空");
            } else {
                dialog.show();
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the confirm button dimmed (101 of 255) while the field is empty and opaque
                // once it holds any character. For example, typing one digit sets 255, and
                // deleting it sets 101.
                if (editable.length() > 0) {
                    tvConfirm.getBackground().setAlpha(255);//0~255透明度值
                } else {
                    tvConfirm.getBackground().setAlpha(101);//0~255透明度值
                }
            }
        });
    }

    /**
     * 计时器
     */
    final void showRangeView() {
        if (mRangeView == null) {
            mRangeView = new RangeView();
        }
        mRangeView.showLogoutRungeView(tvSend, 60L);
    }

    /**
     * 特殊弹框
     */
    private void dialogShow() {
        dialogView = View.inflate(mContext, R.layout.dia_logout, null);
        dialog = ShowDialog.showFillWxD(this, dialogView);
        ((ImageView) dialogView.findViewById(R.id.img_dia_logout_icon)).setImageResource(R.drawable.icon_logout_heart);
        dialogView.findViewById(R.id.tv_dia_logout_logout).setOnClickListener(v -> {
            dialog.dismiss();
            // The code is read when the dialog's logout button is tapped, so edits made after
            // pressing confirm are still sent.
            addSubscription(HttpManger.getApiCommon()
                            .userLogout(PreferenceUtil.getString("user_id", "-1"), etCode.getText().toString(), reason)
                            .compose(RxUtils.rxSchedulerHelper()),
                    new BaseObserver<BaseBean>() {
                        @Override
                        protected void onSuccess(BaseBean bean) {
                            // Storing -1 makes user_id read the same as an unset value, since -1
                            // is the default on every read in this class.
                            PreferenceUtil.put("user_id", "-1");
                            startActivity(new Intent(mContext, LogoutSuccessAct.class));
                        }
                    });
        });
        dialogView.findViewById(R.id.tv_dia_logout_cancel).setOnClickListener(v ->
                dialog.dismiss());
        // Starts dimmed; afterTextChanged raises the alpha once text is entered.
        tvConfirm.getBackground().setAlpha(101);//0~255透明度值
    }

    @Override
    protected void onDestroy() {
        if(mRangeView!=null){
            mRangeView.release();
        }
        super.onDestroy();
    }

    @Override
    protected int getContentId() {
        return R.layout.act_logout_submit;
    }

    @Override
    protected String setTvTitle() {
        return "账户注销";
    }
}

/*
 * A password-reset screen that takes a new password twice and, when both entries match, submits
 * them to the server together with the "key" extra that started it. Its button handler runs the
 * whole flow in one place: compare, show progress, send, then leave on success or stop the
 * progress on failure.
 */
package com.bralatro.platform.activity.login;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.http.HttpManger;

/**
 * 修改密码
 */
public class ChangePassAct extends TitleLayoutAct {
    @BindView(R.id.et_new_pass)
    EditText etNewPass;
    @BindView(R.id.et_confirm_pass)
    EditText etConfirmPass;
    @BindView(R.id.btn_conf)
    TextView btnConf;
    @BindView(R.id.close1)
    ImageView close1;
    @BindView(R.id.close2)
    ImageView close2;

    @Override
    protected String setTvTitle() {
        return "修改密码";
    }

    @Override
    protected int getContentId() {
        return R.layout.act_change_pass1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two fields are registered as mirror images: each gets the shared confirm button, its
        // own clear icon and the other field as partner.
        setEtListner(etNewPass, btnConf, close1, etConfirmPass);
        setEtListner(etConfirmPass, btnConf, close2, etNewPass);
        btnConf.setOnClickListener(v -> {
            // This is an exact string comparison, so two empty fields count as matching and still
            // reach the request.
            if (!etConfirmPass.getText().toString().equals(etNewPass.getText().toString())) {
                ToastUtil.show("两次输入的密码不一致！");
            } else {
                progress.show();
                // The "key" comes from the intent; ForgetPassAct puts it there from a successful
                // phone verification. Both typed passwords are sent as they stand.
                addSubscription(HttpManger.getApiCommon().getForgetupdatepasswordhtml(getIntent().getStringExtra("key"), etNewPass.getText().toString(), etConfirmPass.getText().toString())
                        .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        ToastUtil.show("修改成功");
                        // Success leaves through two back-to-back finishActivity calls on the
                        // app-wide AppManager instead of a plain finish().
                        AppManager.getAppManager().finishActivity();
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        // The base observer handles the failure message first; only then is the
                        // progress dialog taken down, so the user can edit and retry.
                        progress.dismiss();
                    }
                });
            }
        });
    }
}

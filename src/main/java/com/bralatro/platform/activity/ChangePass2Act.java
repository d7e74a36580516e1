/*
 * Screen for setting the payment password. Tapping btn sends the user id, the text of both inputs
 * and the token from preferences. On success it shows the server message and calls
 * AppManager.finishActivity twice.
 */
package com.bralatro.platform.activity;

import android.os.Bundle;
import android.widget.EditText;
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
import com.bralatro.platform.utils.PreferenceUtil;

public class ChangePass2Act extends TitleLayoutAct {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_ocde)
    EditText etOcde;
    @BindView(R.id.btn)
    TextView btn;

    @Override
    protected int getContentId() {
        return R.layout.act_change_pass;
    }

    @Override
    protected String setTvTitle() {
        return "设置支付密码";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither input is checked before sending, so empty or mismatched text goes to the server,
        // which decides the outcome.
        btn.setOnClickListener(v -> addSubscription(HttpManger.getApiCommon().getUpdatepaycodehtml(
                PreferenceUtil.getString("user_id", "-1"),etPhone.getText().toString(), etOcde.getText().toString(),PreferenceUtil.getString("user_token", "-1")).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
            @Override
            protected void onSuccess(BaseBean baseBean) {
                ToastUtil.show(baseBean.msg);
                // The double call differs from the single call in ChangeInfoAct. If each call
                // finishes the top activity, this closes this screen and the one under it.
                AppManager.getAppManager().finishActivity();
                AppManager.getAppManager().finishActivity();
            }
        }));
    }
}

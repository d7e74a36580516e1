/*
 * Screen for changing the login phone number. The get-code button requests a code for the typed
 * number and, on success, hands tvGetCode to a RangeView with 60. The submit button sends the user
 * id, the old number from the "phone" extra, the new number, the code and the token. On success it
 * shows the message and calls finishActivity twice. onDestroy releases the RangeView if one was
 * made.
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
import com.bralatro.platform.utils.RangeView;

public class ChangePhoAct extends TitleLayoutAct {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_ocde)
    EditText etOcde;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.btn)
    TextView btn;

    @Override
    protected int getContentId() {
        return R.layout.act_change_phon;
    }

    @Override
    protected String setTvTitle() {
        return "修改登录手机号";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No empty-phone check is made here, unlike the submit button; the typed text and a fixed
        // "1" are sent as they stand.
        tvGetCode.setOnClickListener(v ->addSubscription(HttpManger.getApiCommon().getGetmobilecodehtml(etPhone.getText().toString(),
                PreferenceUtil.getString("user_id", "-1"),PreferenceUtil.getString("user_token", "-1"),"1")
                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
            @Override
            protected void onSuccess(BaseBean baseBean) {
                ToastUtil.show(baseBean.msg);
                // The RangeView step runs only after a successful response, so a failed request
                // leaves tvGetCode unchanged.
                showRangeView();
            }
        }));
        btn.setOnClickListener(v -> {
            // Only the new number is checked; an empty code is still sent.
            if(etPhone.getText().toString().equals("")){
                ToastUtil.show("请输入手机号！");
                return;
            }
            addSubscription(HttpManger.getApiCommon().getUpdatemobilehtml(
                    PreferenceUtil.getString("user_id", "-1"),
                    getIntent().getStringExtra("phone"),
                    etPhone.getText().toString(),
                    etOcde.getText().toString(),
                    PreferenceUtil.getString("user_token", "-1")).compose(RxUtils.rxSchedulerHelper()),new BaseHandleObserver2<BaseBean>() {
                @Override
                protected void onSuccess(BaseBean baseBean) {
                    ToastUtil.show(baseBean.msg);
                    AppManager.getAppManager().finishActivity();
                    AppManager.getAppManager().finishActivity();
                }
            });
        });
    }

    /**
     * Created on the first successful code request and reused by later ones, so it stays null if
     * no code was ever requested.
     */
    private RangeView mRangeView;

    final void showRangeView() {
        if (mRangeView == null) {
            mRangeView = new RangeView();
        }
        mRangeView.showRungeView(tvGetCode,60);
    }

    @Override
    protected void onDestroy() {
        // The null check covers screens closed before any code request succeeded. Release runs
        // before super.onDestroy.
        if (mRangeView != null)
            mRangeView.release();
        super.onDestroy();
    }
}

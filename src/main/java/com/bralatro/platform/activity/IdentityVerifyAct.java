/*
 * Runs a two-step phone check. Tapping the get-code view requests a verification code for the
 * phone number passed in the intent and, on success, starts the RangeView on that view. Tapping
 * next submits the entered code together with the stored user id and token. Both requests are
 * registered through addSubscription and scheduled by RxUtils. The intent's "type" extra travels
 * with both requests and, after a successful check, picks which screen opens next; two of those
 * screens are opened for a result, and their return finishes activities through AppManager.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.RangeView;

public class IdentityVerifyAct extends TitleLayoutAct {
    /**
     * Used as the intent-extra key, not as a value; the switch below handles "1" to "4" stored
     * under it.
     */
    public static String type = "type";
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_ocde)
    EditText etOcde;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private RangeView mRangeView;

    @Override
    protected int getContentId() {
        return R.layout.act_identity_verify;
    }

    @Override
    protected String setTvTitle() {
        return "身份验证";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The phone number and type are reread from the intent on every tap. A successful response
        // shows the server message and then starts the RangeView on this same view.
        tvGetCode.setOnClickListener(view ->
                addSubscription(HttpManger.getApiCommon().getGetmobilecodehtml(getIntent().getStringExtra("phone") + "",
                        PreferenceUtil.getString("user_id", "-1"),
                        PreferenceUtil.getString("user_token", "-1"),
                        getIntent().getStringExtra(type))
                        .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean bean) {
                        ToastUtil.show(bean.msg);
                        showRangeView();

                    }
                }));
        tvPhone.setText("当前手机号码：" + getIntent().getStringExtra("phone"));

        // The code is read from the input at tap time, so whatever is typed at that moment is what
        // gets sent.
        tvNext.setOnClickListener(view ->
                addSubscription(HttpManger.getApiCommon().getCheckmobileuserhtml(PreferenceUtil.getString("user_id", "-1") + "",
                        getIntent().getStringExtra("phone"),
                        etOcde.getText().toString(),
                        getIntent().getStringExtra(type),
                        PreferenceUtil.getString("user_token", "-1"))
                        .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean bean) {

                        // A successful check does not navigate at once. It replaces next's
                        // listener, so the following tap runs the switch without a new request.
                        // For example, with type "3" that tap opens ChangeInfoAct with type "5"
                        // under request code 111. A type outside "1" to "4" matches no case, and
                        // the tap does nothing.
                        tvNext.setOnClickListener(view ->
                        {
                            switch (getIntent().getStringExtra(type)) {
                                case "1":
                                    startActivity(new Intent(mContext, ChangePhoAct.class).putExtra(
                                            "phone", getIntent().getStringExtra("phone")
                                    ));
                                    break;
                                case "2":
                                    startActivity(new Intent(mContext, ChangePass2Act.class));
                                    break;
                                case "3":
                                    startActivityForResult(new Intent(mContext, ChangeInfoAct.class).putExtra(
                                            "type", "5"), 111);
                                    break;
                                case "4":
                                    startActivityForResult(new Intent(mContext, ChangeInfoAct.class).putExtra(
                                            "type", "1"), 222);
                                    break;
                            }

                        });

                    }
                }));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored, so the three finishActivity calls run whenever either
        // request code comes back, including when the child was cancelled.
        if (requestCode == 111) {
            AppManager.getAppManager().finishActivity();
            AppManager.getAppManager().finishActivity();
            AppManager.getAppManager().finishActivity();
        }

        if (requestCode == 222) {
            AppManager.getAppManager().finishActivity();
            AppManager.getAppManager().finishActivity();
            AppManager.getAppManager().finishActivity();
        }

    }

    /**
     * Creates the RangeView on first use and reuses it for later code requests, always with
     * tvGetCode and 60.
     */
    final void showRangeView() {
        if (mRangeView == null) mRangeView = new RangeView();
        mRangeView.showRungeView(tvGetCode, 60);
    }

    @Override
    protected void onDestroy() {
        // mRangeView is still null if showRangeView never ran, and release is skipped in that
        // case.
        if (mRangeView != null)
            mRangeView.release();
        super.onDestroy();
    }
}

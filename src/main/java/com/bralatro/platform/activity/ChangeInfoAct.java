/*
 * Edits one profile, account or shop field, chosen by the "type" extra ("0" to "5") that the
 * launching code puts in the intent. setTvTitle returns the title and also sets up the form: which
 * input is shown, its hint and any length limit. Tapping the "完成" title button calls cInfo. cInfo
 * switches on the same extra, sends the matching request and, on success, shows the server
 * message. It then returns the typed text as a result extra under a key for that type and closes
 * the screen. A clear icon next to et1 is visible only while et1 holds text.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public class ChangeInfoAct extends TitleLayoutAct {

    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.et2)
    EditText et2;
    @BindView(R.id.lly_et1)
    LinearLayout llyEt1;

    @Override
    protected int getContentId() {
        return R.layout.act_change_info;
    }

    /**
     * Besides returning the title, this configures the inputs, so the bound views must already
     * exist when the base class calls it.
     */
    @Override
    protected String setTvTitle() {
        String title = "";
        // A switch on a String needs the "type" extra to be present; a null value throws
        // NullPointerException. Any value other than "0" to "5" gives an empty title and leaves
        // both inputs visible.
        switch (getIntent().getStringExtra(type)) {
            case "0":
                title = "昵称";
                et1.setHint("请输入昵称");
                // Single-line fields hide et2 and use et1, so cInfo reads et1 for every case
                // except "2".
                et2.setVisibility(View.GONE);
                break;
            case "1":
                title = "微信号";
                et2.setVisibility(View.GONE);
                et1.setHint("请输入微信号");
                break;
            case "2":
                title = "个人简介";
                // Hiding the whole et1 row also hides its clear icon. The description is typed
                // into et2, which cInfo reads for this case.
                llyEt1.setVisibility(View.GONE);
                break;
            case "3":
                title = "店名";
                et2.setVisibility(View.GONE);
                et1.setHint("请输入店名");
                et1.setInputType(InputType.TYPE_CLASS_TEXT);
                // Limits the shop name to 15 characters. setFilters replaces any filters et1 had
                // before rather than adding to them.
                InputFilter[] filters = {new InputFilter.LengthFilter(15)};
                et1.setFilters(filters);
                break;
            case "4":
                title = "店铺介绍";
                et2.setVisibility(View.GONE);
                et1.setHint("请输店铺介绍");
                et1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
                break;
            case "5":
                title = "修改支付宝号";
                et2.setVisibility(View.GONE);
                et1.setHint("请输入支付宝号");
                break;

        }
        return title;
    }

    @Override
    protected String setRightTv() {
        return "完成";
    }

    @Override
    protected void rightTvClick() {
        cInfo();
    }

    /**
     * Intent extra key read by setTvTitle and cInfo; both must see the same value for the form and
     * the request to match.
     */
    public static final String type = "type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only onTextChanged does work. Typing "a" shows ivClear, and deleting back to "" hides it
        // again.
        et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // setText("") fires the watcher above, which hides the icon again.
        ivClear.setOnClickListener(v -> et1.setText(""));
    }

    /**
     * Sends the edit for the current type. Only case "5" rejects empty input; the others send et1
     * or et2 exactly as typed. The text is read again inside onSuccess, so the result extra holds
     * whatever the field contains when the response arrives. Result keys are "nick", "wx", "des",
     * "storename", "storedes" and "ali".
     */
    private void cInfo() {
        switch (getIntent().getStringExtra(type)) {
            case "0":
                // User id and token come from preferences, with "-1" when either is missing. The
                // request is composed with the scheduler helper before it is registered through
                // addSubscription.
                addSubscription(HttpManger.getApiCommon().getUpdateusernicknamehtml(PreferenceUtil.getString("user_id", "-1"), et1.getText().toString(), PreferenceUtil.getString("user_token", "-1")).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        ToastUtil.show(baseBean.msg);
                        // setResult has to run before the activity finishes, or the caller gets no
                        // data.
                        setResult(RESULT_OK, new Intent().putExtra("nick", et1.getText().toString()));
                        AppManager.getAppManager().finishActivity();
                    }
                });
                break;
            case "1":
                addSubscription(HttpManger.getApiCommon().getUpdateuserwechathtml(PreferenceUtil.getString("user_id", "-1"), et1.getText().toString(), PreferenceUtil.getString("user_token", "-1")).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        ToastUtil.show(baseBean.msg);
                        setResult(RESULT_OK, new Intent().putExtra("wx", et1.getText().toString()));
                        AppManager.getAppManager().finishActivity();
                    }
                });
                break;
            case "2":
                addSubscription(HttpManger.getApiCommon().getUpdateuserdeschtml(PreferenceUtil.getString("user_id", "-1"), et2.getText().toString(), PreferenceUtil.getString("user_token", "-1")).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        ToastUtil.show(baseBean.msg);
                        setResult(RESULT_OK, new Intent().putExtra("des", et2.getText().toString()));
                        AppManager.getAppManager().finishActivity();
                    }
                });
                break;
            case "3":
                // Shop fields identify the shop by the intent's "id" extra and send no user id or
                // token.
                addSubscription(HttpManger.getApiCommon().getUpdateshoptitlehtml(getIntent().getStringExtra("id"), et1.getText().toString()).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        ToastUtil.show(baseBean.msg);
                        setResult(RESULT_OK, new Intent().putExtra("storename", et1.getText().toString()));
                        AppManager.getAppManager().finishActivity();
                    }

                });
                break;
            case "4":
                addSubscription(HttpManger.getApiCommon().getUpdateshopdeschtml(getIntent().getStringExtra("id"), et1.getText().toString()).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        ToastUtil.show(baseBean.msg);
                        setResult(RESULT_OK, new Intent().putExtra("storedes", et1.getText().toString()));
                        AppManager.getAppManager().finishActivity();
                    }

                });
                break;
            case "5":
                // This check exists only for the Alipay account; an empty value stops here with a
                // toast and no request.
                if (TextUtils.isEmpty(et1.getText().toString())) {
                    ToastUtil.show("支付宝账号不能为空");
                    return;
                }
                addSubscription(HttpManger.getApiCommon().updateAlipay(PreferenceUtil.getString("user_id", "-1"), et1.getText().toString()).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        ToastUtil.show(baseBean.msg);
                        setResult(RESULT_OK, new Intent().putExtra("ali", et1.getText().toString()));
                        AppManager.getAppManager().finishActivity();
                    }

                    // This only delegates to the base observer, so failure handling is the same as
                    // in the other cases.
                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                    }
                });
                break;
        }
    }
}

/*
 * Lets the user enter a receiving account and then an amount, and sends a shell transfer to that
 * account. The Next button checks the account field and opens a bottom dialog built once in
 * createDialog(). The dialog's own button checks the amount and posts user id, account and amount
 * through shellGiving. On success it shows the server message and finishes the top activity.
 */
package com.bralatro.platform.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

public class BeikeVrZfAct extends TitleLayoutAct {

    @BindView(R.id.et_beike_account)
    EditText etAcount;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Built once in onCreate and shown again on every valid Next tap.
     */
    BaseBottomDialog baseBottomDialog;
    @Override
    protected String setTvTitle() {
        return "添加收款账户";
    }

    @Override
    protected int getContentId() {
        return R.layout.act_beike_vr_zf;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the dialog before the click listener can call show() on it.
        createDialog();
        tvNext.setOnClickListener(view -> {
            // An empty account shows a toast and does not open the dialog.
            if(TextUtils.isEmpty(etAcount.getText().toString())){
                ToastUtil.show("收款账号不能为空");
            }
            else {
                baseBottomDialog.show(getSupportFragmentManager());
            }

        });
    }

    private void createDialog() {
        // The layout is inflated with the screen behind it dimmed by half.
        baseBottomDialog = BottomDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dia_vrzf_uuld)
                .setDimAmount(0.5f)
                .setViewListener(v -> {
                    EditText editText = v.findViewById(R.id.et_dia_uuld);
                    TextView tvGo = v.findViewById(R.id.tv_next);
                    ImageView imgDisMiss = v.findViewById(R.id.img_dia_uuld);

                    imgDisMiss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            baseBottomDialog.dismiss();
                        }
                    });

                    tvGo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // An empty amount shows a toast and sends nothing.
                            if (TextUtils.isEmpty(editText.getText().toString())) {
                                ToastUtil.show("转账金额不能为空");
                            } else {
                                // The account is read from the activity field at tap time, so
                                // edits made after opening the dialog are what get sent.
                                addSubscription(HttpManger.getApiCommon().shellGiving(PreferenceUtil.getString("user_id", "-1"), etAcount.getText().toString(), editText.getText().toString())
                                        .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<BaseBean>() {
                                    @Override
                                    protected void onSuccess(BaseBean baseBean) {
                                        ToastUtil.show(baseBean.msg);
                                        // Finishes the activity on top of AppManager's stack after
                                        // a successful transfer.
                                        AppManager.getAppManager().finishActivity();
                                    }
                                });
                            }

                        }
                    });
                });
    }
}

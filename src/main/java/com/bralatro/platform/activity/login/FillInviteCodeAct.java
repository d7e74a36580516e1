/*
 * An invite-code screen that looks up the inviter behind a typed code, asks the user to confirm it
 * in a dialog, and then binds the code to the account given by the "user_id" extra. The next
 * button only proceeds once the agreement box is ticked. After binding, a second request reloads
 * the user with the "user_token" extra and saves the profile to default shared preferences. It
 * then routes the user either to OneKeyOpenAct or to a fresh MainActivity task. The requests are
 * chained: each one starts only from the previous one's success callback, and every failure path
 * dismisses the progress dialog.
 */
package com.bralatro.platform.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.App;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.base.CommonWebAct;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.HeaderDtaBean;
import com.bralatro.platform.bean.UserBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;

/**
 * 填写邀请码
 */
public class FillInviteCodeAct extends TitleLayoutAct {
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.close1)
    ImageView close1;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_xxyi)
    TextView tvXxyi;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    public static String isFromRegiter = "isFromRegiter";
    /**
     * Agreement state held as a string flag: "0" means unticked and "1" means ticked. It starts
     * unticked and only the lly_check click flips it.
     */
    private String isCheck = "0";
    /**
     * Kept as a field so the dialog's button listeners and the bind callback can dismiss the same
     * instance.
     */
    Dialog dialog;

    @Override
    protected String setTvTitle() {
        return "填写邀请码";
    }

    @Override
    protected int getContentId() {
        return R.layout.act_fill_invite_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The next button handed to setEtListner2 here is made unclickable on the following line.
        setEtListner2(etCode, btnNext, close1);
        btnNext.setClickable(false);
        tvXxyi.setOnClickListener(v -> {
            // Both links open CommonWebAct; only the "type" extra differs, 0 here and 1 for the
            // privacy link.
            startActivity(new Intent(FillInviteCodeAct.this, CommonWebAct.class).putExtra("type", 0));
        });
        tvPrivacy.setOnClickListener(v -> {
            startActivity(new Intent(FillInviteCodeAct.this, CommonWebAct.class).putExtra("type", 1));
        });
    }

    /**
     * The _ViewBinding class routes clicks on both ids to this method through a debouncing
     * listener.
     */
    @OnClick({R.id.btn_next, R.id.lly_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Without a ticked agreement the click only shows a toast and sends no request.
                if (isCheck.equals("0")) {
                    ToastUtil.show("请先勾选协议！");
                } else {
                    progress.show();
                    // Looks up the inviter for the typed code. The result's nickname and headimg
                    // fill the confirmation dialog.
                    addSubscription(HttpManger.getApiCommon().getGetheaderdatahtml(etCode.getText().toString())
                            .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<HeaderDtaBean>() {
                        @Override
                        protected void onSuccess(HeaderDtaBean headerDtaBean) {
                            // Progress is dismissed before the dialog opens, because the confirm
                            // button shows it again.
                            progress.dismiss();
                            setDia(headerDtaBean.getResult().getNickname(), etCode.getText().toString(), headerDtaBean.getResult().getHeadimg());
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            super.onFail(errorMsg);
                            progress.dismiss();
                        }
                    });
                }
                break;
            case R.id.lly_check:
                // The icon and the flag are switched together so the visible tick always matches
                // isCheck.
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
     * Builds and shows the confirmation dialog. The name and image come from the lookup, and code
     * is the text shown. The bind request itself re-reads etCode rather than using the code
     * argument.
     */
    private void setDia(String name, String code, String headImg) {
        View dialogView = View.inflate(mContext, R.layout.dia_invite, null);
        dialog = ShowDialog.showFillWxD(FillInviteCodeAct.this, dialogView);
        ImageView iv = dialog.findViewById(R.id.iv_head_img);
        TextView tvName = dialog.findViewById(R.id.tv_name);
        TextView tvCode = dialog.findViewById(R.id.tv_code);
        tvName.setText(name);
        tvCode.setText(code);
        // Glide loads the head image URL asynchronously into the dialog's image view.
        Glide.with(mContext).load(headImg).into(iv);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // Cancel only closes the dialog; the user can change the code and press next again.
            dialog.dismiss();
        });
        dialogView.findViewById(R.id.tv_confirm_bind).setOnClickListener(v -> {
            dialog.dismiss();
            progress.show();
            // Binds the code to the account identified by the "user_id" intent extra.
            addSubscription(HttpManger.getApiCommon().getBindingcodehtml(getIntent().getStringExtra("user_id"), etCode.getText().toString())
                    .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<BaseBean>() {
                @Override
                protected void onSuccess(BaseBean baseBean) {
                    ToastUtil.show(baseBean.msg);
                    dialog.dismiss();
                    // Runs only after the bind succeeds. It uses the same user id and the
                    // "user_token" extra, and progress stays visible across both requests.
                    addSubscription(HttpManger.getApiCommon().getGetuserdatahtml(getIntent().getStringExtra("user_id"), getIntent().getStringExtra("user_token"))
                            .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<UserBean>() {
                        @Override
                        protected void onSuccess(UserBean userBean) {
                            progress.dismiss();
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(App.sApp).edit();
                            // Values are prefixed with "" so nulls and numbers are stored as
                            // strings.
                            editor.putString("user_id", "" + userBean.getResult().getUser_id());
                            editor.putString("head_img", "" + userBean.getResult().getHeadimg());
                            editor.putString("nickname", "" + userBean.getResult().getNickname());
                            // The level decides two things. For example, level 2 stores isidmvh
                            // true plus shopid, while level 1 stores false and no shopid.
                            editor.putBoolean("isidmvh", userBean.getResult().getUser_level() > 1 ? true : false);
                            if (userBean.getResult().getUser_level() > 1) {
                                editor.putString("shopid", "" + userBean.getResult().getShop_id());
                            }
                            // The token comes from the intent, not the response, and is stored so
                            // later screens can read it with the user id.
                            editor.putString("user_token", "" + getIntent().getStringExtra("user_token"));
                            editor.apply();
                            // Only a level-1 user whose id is not found in the "userList"
                            // preference string goes to OneKeyOpenAct. The check is a plain
                            // substring test on that stored string.
                            if (userBean.getResult().getUser_level() == 1 && !PreferenceUtil.getString("userList", "").contains(userBean.getResult().getUser_id() + "")) {
                                startActivity(new Intent(mContext, OneKeyOpenAct.class));
                            } else {
                                // NEW_TASK with CLEAR_TASK drops the whole back stack, so the
                                // login screens are gone once MainActivity opens.
                                startActivity(new Intent(mContext, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            }
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            super.onFail(errorMsg);
                            progress.dismiss();
                        }
                    });
                }

                @Override
                public void onFail(String errorMsg) {
                    super.onFail(errorMsg);
                    progress.dismiss();
                }
            });
        });
        // Shown only after both buttons have their listeners, so no click can arrive unhandled.
        dialog.show();
    }
}

/*
 * Lets the user withdraw part of their balance to one of two payout accounts. The server's
 * withdrawal info fills the balance label, turns on the amount input's text watcher, sets up both
 * account rows and sets up the confirm button. The fields withdrawWay ("1" for the ali row, "2"
 * for the wx row) and withdrawAcc hold the chosen method and account. The first load, taps on a
 * bound row, and onActivityResult after a bind screen returns all write them. The confirm handler
 * checks the amount and sends it with those two fields; when that succeeds it shows the server
 * message and closes the screen.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseJsonObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

import java.text.DecimalFormat;

public class WithdrawMoneyAct extends TitleLayoutAct {

    /**
     * View fields that WithdrawMoneyAct_ViewBinding assigns from the layout and sets to null again
     * on unbind.
     */
    @BindView(R.id.tv_ali_acc)
    TextView tvAliAcc;
    @BindView(R.id.iv_sel1)
    ImageView ivSel1;
    @BindView(R.id.tv_wx_acc)
    TextView tvWxAcc;
    @BindView(R.id.iv_sel2)
    ImageView ivSel2;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_ketixm)
    TextView tvKetixm;
    @BindView(R.id.tvqrbu_tixm)
    TextView tvqrbuTixm;
    @BindView(R.id.tv_confirm_tixm)
    TextView tvConfirmTixm;
    @BindView(R.id.lly_ali)
    LinearLayout llyAli;
    @BindView(R.id.lly_wx)
    LinearLayout llyWx;

    @Override
    protected int getContentId() {
        return R.layout.act_withdraw_money;
    }

    @Override
    protected String setTvTitle() {
        return "提现";
    }

    /**
     * The text watcher in setEt reads this to cut any extra decimals.
     */
    private int digits = 2;//设置最多输入2位小数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The stored user id falls back to "-1" when none is saved. Everything below runs only
        // after this response arrives, so the rows and confirm button have no handlers until then.
        addSubscription(HttpManger.getApiCommon()
                        .getGetwithdrawalinfohtml(PreferenceUtil.getString("user_id", "-1"))
                        .compose(RxUtils.rxSchedulerHelper())
                , new BaseJsonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        setEt(getJsonValue(s, "user_money"));

                        String wx = getJsonValue(s, "wechat");
                        String ali = getJsonValue(s, "alipay");
                        tvKetixm.setText("可提现金额：" + getJsonValue(s, "user_money"));
                        // If only wx is bound, wx is preselected over the default "1". For
                        // example, ali "" and wx "abc" gives withdrawWay "2" and withdrawAcc
                        // "abc". If both are bound, this is skipped and the ali branch below sets
                        // withdrawAcc to ali with way "1".
                        if (TextUtils.isEmpty(ali) && !TextUtils.isEmpty(wx)) {
                            ivSel2.setImageResource(R.mipmap.check_sel_red);
                            ivSel1.setImageResource(R.mipmap.check_nor_red);
                            withdrawWay = "2";
                            withdrawAcc = wx;
                        }

                        // With no ali account, the row becomes a bind prompt and opens
                        // ChangeInfoAct with type "5". Its result comes back under ALI_REQ_CODE.
                        if (TextUtils.isEmpty(ali)) {
                            tvAliAcc.setText("绑定支付宝账号");
                            llyAli.setOnClickListener(view -> startActivityForResult(new Intent(mContext, ChangeInfoAct.class).putExtra("type", "5"), ALI_REQ_CODE));
                        } else {
                            // The check icon is shown only for a bound account, and tapping a
                            // bound row makes it the selected method.
                            tvAliAcc.setText(ali);
                            ivSel1.setVisibility(View.VISIBLE);
                            withdrawAcc = ali;
                            llyAli.setOnClickListener(view -> {
                                withdrawWay = "1";
                                withdrawAcc = ali;
                                ivSel1.setImageResource(R.mipmap.check_sel_red);
                                ivSel2.setImageResource(R.mipmap.check_nor_red);
                            });
                        }

                        // Same handling for wx: an unbound row opens ChangeInfoAct with type "1"
                        // under WX_REQ_CODE.
                        if (TextUtils.isEmpty(wx)) {
                            tvWxAcc.setText("绑定微信账号");
                            llyWx.setOnClickListener(view -> startActivityForResult(new Intent(mContext, ChangeInfoAct.class).putExtra("type", "1"), WX_REQ_CODE));
                        } else {
                            tvWxAcc.setText(wx);
                            ivSel2.setVisibility(View.VISIBLE);
                            llyWx.setOnClickListener(view -> {
                                withdrawWay = "2";
                                withdrawAcc = wx;
                                ivSel2.setImageResource(R.mipmap.check_sel_red);
                                ivSel1.setImageResource(R.mipmap.check_nor_red);
                            });
                        }

                        // Puts the full balance string from the response into the input, where the
                        // watcher applies its decimal rules.
                        tvqrbuTixm.setOnClickListener(view -> etMoney.setText(getJsonValue(s, "user_money")));


                        tvConfirmTixm.setOnClickListener(view -> {
                            if (etMoney.getText().toString().equals("")){
                                ToastUtil.show("请输入金额！！");
                                return;
                            }

                            // Rounds to two decimals, so an amount too small to show, such as
                            // "0.004", formats to "0.00" and is rejected as zero.
                            DecimalFormat df = new DecimalFormat("0.00");
                            String result = df.format(Float.parseFloat(etMoney.getText().toString()));
                            if(result.equals("0.00")){
                                ToastUtil.show("金额不能为0！！");
                                return;
                            }

                            // Sets a minimum of 10: "9.99" is rejected, while "10" passes.
                            if (Float.parseFloat(TextUtils.isEmpty(etMoney.getText().toString()) ? "0" : etMoney.getText().toString()) < 10) {
                                ToastUtil.show("最小提现金额为10元");
                                return;
                            }
                            // Compares with the balance from the first response, which is not
                            // reloaded. With a balance of "25.50", an input of "30" is rejected.
                            if (Float.parseFloat(etMoney.getText().toString().equals("") ? "0" : etMoney.getText().toString()) > Float.parseFloat(getJsonValue(s, "user_money"))) {
                                ToastUtil.show("提现金额超出！");
                                return;
                            }
                            // Sends the typed text, not the two-decimal string made above,
                            // together with the current withdrawWay and withdrawAcc.
                            addSubscription(HttpManger.getApiCommon()
                                            .getAddwithdrawalshtml(PreferenceUtil.getString("user_id", "-1"), etMoney.getText().toString(), withdrawWay, withdrawAcc)
                                            .compose(RxUtils.rxSchedulerHelper())
                                    , new BaseHandleObserver2<BaseBean>() {
                                        @Override
                                        protected void onSuccess(BaseBean bean) {
                                            ToastUtil.show(bean.msg);
                                            finish();
                                        }
                                    });
                        });

                    }
                });


    }

    /**
     * Adds a watcher that turns the confirm button on or off and keeps the amount in a money
     * format. The ketixian argument is not read inside it.
     */
    final void setEt(String ketixian) {
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty field shows the faded background and makes the button not clickable.
                // Any text brings back the full background and clickability.
                if (s.length() <= 0) {
                    tvConfirmTixm.setBackgroundResource(R.drawable.rad4_red_half);
                    tvConfirmTixm.setClickable(false);

                } else {
                    tvConfirmTixm.setBackgroundResource(R.drawable.rad4_red);
                    tvConfirmTixm.setClickable(true);
                }
                if (s.toString().contains(".")) {
                    // Counts the characters after the dot and cuts any beyond digits. For example,
                    // "12.345" has length 6 and the dot at index 2, so 6-1-2 = 3 > 2 and the text
                    // is cut to "12.34". Calling setText runs this watcher again on the shorter
                    // text, and the cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        CharSequence temp = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                        etMoney.setText(temp);
                        etMoney.setSelection(temp.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    String temp = "0" + s;
                    etMoney.setText(temp);
                    etMoney.setSelection(2);
                }
                // A leading zero may only be followed by a dot. For example, "05" is cut back to
                // "0", and the return skips any later checks on the old text.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etMoney.setText(s.subSequence(0, 1));
                        etMoney.setSelection(1);
                        return;
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * The method defaults to "1" with an empty account. These change only when the first response,
     * a row tap or a bind result sets them.
     */
    String withdrawWay = "1";
    String withdrawAcc = "";

    /**
     * These codes tell onActivityResult which bind screen returned.
     */
    private static final int WX_REQ_CODE = 111;
    private static final int ALI_REQ_CODE = 222;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with no intent, such as when the bind screen is left without data, changes
        // nothing.
        if (data == null)
            return;

        // A newly bound wx account is selected right away and its check icon is shown. Its row now
        // selects wx instead of opening the bind screen again.
        if (requestCode == WX_REQ_CODE) {
            String wx = data.getStringExtra("wx");
            withdrawAcc = wx;
            withdrawWay = "2";
            ivSel2.setImageResource(R.mipmap.check_sel_red);
            ivSel1.setImageResource(R.mipmap.check_nor_red);
            tvWxAcc.setText(wx);
            ivSel2.setVisibility(View.VISIBLE);
            llyWx.setOnClickListener(view -> {
                withdrawWay = "2";
                withdrawAcc = wx;
                ivSel2.setImageResource(R.mipmap.check_sel_red);
                ivSel1.setImageResource(R.mipmap.check_nor_red);
            });
        }
        // Reads the "ali" extra as the account, selects the ali method and shows the account in
        // the row.
        if (requestCode == ALI_REQ_CODE) {
            withdrawAcc = data.getStringExtra("ali");
            withdrawWay = "1";
            ivSel1.setImageResource(R.mipmap.check_sel_red);
            ivSel2.setImageResource(R.mipmap.check_nor_red);
            tvAliAcc.setText(withdrawAcc);
        }
    }
}

/*
 * Collects withdrawal identity data (name, ID number, bank card, issuing bank, card region and
 * branch name) and submits it to the server. The province and city data are parsed on a background
 * thread started through a Handler, and the region picker stays blocked until isLoaded is set.
 * While the card number is typed, the issuing bank is looked up by its leading digits. Details
 * passed in the intent prefill the form, and a successful submit stores is_cashauth as "1" and
 * closes the screen.
 */
package com.bralatro.platform.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.FourLevelCityBean;
import com.bralatro.platform.bean.UserBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.ParesCtiyJsonData2;
import com.bralatro.platform.utils.ParseBankInfo;
import com.bralatro.platform.utils.PreferenceUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IdentityAuthAct extends TitleLayoutAct {

    @BindView(R.id.et_identity_auth_name)
    EditText etName;
    @BindView(R.id.et_identity_auth_id)
    EditText etID;
    @BindView(R.id.et_identity_auth_card_num)
    EditText etCardNum;
    @BindView(R.id.tv_identity_auth_bank_name)
    TextView tvBankName;
    @BindView(R.id.et_identity_auth_bank_name)
    EditText etBankName;
    @BindView(R.id.tv_auth_area)
    TextView tvArea;


    /**
     * Province and city names, set from the intent or the picker; area1 is required on submit and
     * both are sent.
     */
    private String area1, area2;
    private UserBean.ResultBean.InfoAuthBean authInfo;


    /**
     * Background parser for the region data, created only when it is still null.
     */
    private Thread thread;
    /**
     * Set on the handler's thread once parsing has finished; the region tap checks it before
     * opening the picker.
     */
    private boolean isLoaded = false;

    private Handler mHandler;

    /**
     * The three lists are filled by ParesCtiyJsonData2; the picker shows only the first two
     * levels.
     */
    private ArrayList<FourLevelCityBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Holds the activity through a WeakReference; message 1 starts the parse thread and message 2
     * marks the data as loaded.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity> mWeakReference;

        public MyHandler(Activity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final IdentityAuthAct act = (IdentityAuthAct) mWeakReference.get();
            switch (msg.what) {
                case 1:
                    if (act.thread == null) {//如果已创建就不再重新创建子线程了
                        act.thread = new Thread() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                act.options1Items.clear();
                                act.options2Items.clear();
                                act.options3Items.clear();
                                ParesCtiyJsonData2.initJsonData(act, act.options1Items, act.options2Items, act.options3Items);
                                // Reports completion back through the handler, so isLoaded is
                                // written on the handler's thread and not on the worker.
                                act.mHandler.sendEmptyMessage(2);
                            }
                        };
                    }
                    act.thread.start();
                    break;
                case 2:
                    act.isLoaded = true;
                    break;

            }
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new MyHandler(this);
        // Parsing starts at once so the data is often ready before the user taps the region row.
        mHandler.sendEmptyMessage(1);

        etCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Waits for 9 characters, then tries prefixes of length 6, 7, 8 and 9, then 5, 4,
                // 3 and 2, and keeps the first non-empty result; for "123456789" it tries 123456
                // first and 12 last. A non-digit in the first 9 characters makes parseLong throw.
                if (s.length() >= 9) {
                    String nameOfBank = ParseBankInfo.getNameOfBank(mContext, Long.parseLong(s.toString().substring(0, 6)));
                    if (TextUtils.isEmpty(nameOfBank)) {
                        nameOfBank = ParseBankInfo.getNameOfBank(mContext, Long.parseLong(s.toString().substring(0, 7)));
                    }
                    if (TextUtils.isEmpty(nameOfBank)) {
                        nameOfBank = ParseBankInfo.getNameOfBank(mContext, Long.parseLong(s.toString().substring(0, 8)));
                    }
                    if (TextUtils.isEmpty(nameOfBank)) {
                        nameOfBank = ParseBankInfo.getNameOfBank(mContext, Long.parseLong(s.toString().substring(0, 9)));
                    }
                    if (TextUtils.isEmpty(nameOfBank)) {
                        nameOfBank = ParseBankInfo.getNameOfBank(mContext, Long.parseLong(s.toString().substring(0, 5)));
                    }
                    if (TextUtils.isEmpty(nameOfBank)) {
                        nameOfBank = ParseBankInfo.getNameOfBank(mContext, Long.parseLong(s.toString().substring(0, 4)));
                    }
                    if (TextUtils.isEmpty(nameOfBank)) {
                        nameOfBank = ParseBankInfo.getNameOfBank(mContext, Long.parseLong(s.toString().substring(0, 3)));
                    }
                    if (TextUtils.isEmpty(nameOfBank)) {
                        nameOfBank = ParseBankInfo.getNameOfBank(mContext, Long.parseLong(s.toString().substring(0, 2)));
                    }
                    // An empty lookup result leaves the bank name blank, and the submit check then
                    // rejects the form.
                    tvBankName.setText(nameOfBank);

                } else {
                    // Clearing it here also blocks submit until enough digits are entered again.
                    tvBankName.setText("");
                }

            }
        });

        // Prefill from an existing record; setting the card number here fires the watcher above,
        // which fills the bank name.
        authInfo = (UserBean.ResultBean.InfoAuthBean) getIntent().getSerializableExtra("authInfo");
        if (!(authInfo == null)) {
            etName.setText(authInfo.getUser_name());
            etID.setText(authInfo.getIDcard());
            etCardNum.setText(authInfo.getBank_number());
            area1 = authInfo.getProvince();
            area2 = authInfo.getCity();
            tvArea.setText(area1 + " " + area2);
            etBankName.setText(authInfo.getBank_name());
        }

    }

    private synchronized void getBankName(String bankNum) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                String finalBankName = ParseBankInfo.getNameOfBank(mContext, Long.parseLong(bankNum));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(finalBankName)) {
                            tvBankName.setText(finalBankName);
                        }
                    }
                });
            }
        };
    }

    /**
     * Builds a two-level picker from the parsed lists; only called once isLoaded is true, so the
     * lists are full.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            area1 = options1Items.get(options1).getPickerViewText();
            // options2Items is indexed by province first and then by city, so the city comes from
            // the selected province's list.
            area2 = options2Items.get(options1).get(option2);
            tvArea.setText(area1 + " " + area2);
            tvArea.setTextColor(getResources().getColor(R.color.black));
        })

                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setTitleText("银行卡地区")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .setTitleSize(15)
                .setSubCalSize(15)// 确认取消按钮大小
                .setSubmitColor(Color.parseColor("#000000"))
                .setCancelColor(Color.parseColor("#000000"))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setLineSpacingMultiplier(2.5f)
                .setDividerColor(Color.parseColor("#E6E6E6"))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }


    @Override
    protected int getContentId() {
        return R.layout.act_identity_auth;
    }

    @Override
    protected String setTvTitle() {
        return "提现个人信息验证";
    }


    /**
     * Handles the submit button and the region row.
     */
    @OnClick({R.id.tv_auth_complete, R.id.layout_auth_card_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_auth_complete:
                // Checks run in order; the first failure shows its toast and stops, so only one
                // problem is reported at a time.
                if (TextUtils.isEmpty(etName.getText())) {
                    ToastUtil.show("姓名不能为空");
                    return;
                }
                // Only the length of the ID number is checked: it must be exactly 18 characters.
                if (TextUtils.isEmpty(etID.getText()) || etID.getText().length() != 18) {
                    ToastUtil.show("身份证号有误");
                    return;
                }
                if (TextUtils.isEmpty(etCardNum.getText())) {
                    ToastUtil.show("银行卡号不能为空");
                    return;
                }
                // This name comes from the prefix lookup, not from user input, so it depends on a
                // recognised card number.
                if (TextUtils.isEmpty(tvBankName.getText())) {
                    ToastUtil.show("发卡银行不能为空");
                    return;
                }
                if (TextUtils.isEmpty(area1)) {
                    ToastUtil.show("银行卡地区不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etBankName.getText())) {
                    ToastUtil.show("开户行名称不能为空");
                    return;
                }
                // Keys are the server's field names; user_id falls back to "-1" when none is
                // stored.
                Map<String, String> map = new HashMap<>();
                map.put("user_name", etName.getText().toString());
                map.put("IDcard", etID.getText().toString());
                map.put("bank_number", etCardNum.getText().toString());
                map.put("user_id", PreferenceUtil.getString("user_id", "-1"));
                map.put("province", area1);
                map.put("city", area2);
                map.put("bank_name", etBankName.getText().toString());

                addSubscription(HttpManger.getApiCommon().updateUserInfoAuth(map).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // Marks withdrawal authentication as done locally, shows the server's
                        // message and closes the screen through AppManager.
                        PreferenceUtil.put("is_cashauth", "1");
                        ToastUtil.show(baseBean.msg);
                        AppManager.getAppManager().finishActivity();

                    }
                });
                break;

            case R.id.layout_auth_card_area:
                // Until the background parse reports back, the picker is withheld and a wait
                // message is shown.
                if (isLoaded) {
                    showPickerView();
                } else {
                    ToastUtil.show("正在解析地区数据,请稍后...");
                }
                break;
        }
    }


}

/*
 * Creates or edits one delivery address and can delete an existing one. The intent's type extra
 * chooses the mode: "0" adds and hides delete, while "1" edits and pre-fills the form from the
 * serialized bean extra. While the form is open, a background thread parses region data into three
 * nested option lists, and the region picker opens only after the handler marks that load as
 * finished. Save and delete both post to the server with the stored user id and token. On success
 * each returns RESULT_OK and closes, so the caller can refresh.
 */
package com.bralatro.platform.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.KeyboardUtil;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.AddressBean;
import com.bralatro.platform.bean.FourLevelCityBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.ParesCtiyJsonData2;
import com.bralatro.platform.utils.PreferenceUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 地址
 */
public class AddressAddOrEditAct extends TitleLayoutAct {

    /**
     * Intent extra key for the mode: "0" means add and "1" means edit.
     */
    public static String type = "type";

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.lly_address)
    LinearLayout llyAddress;
    @BindView(R.id.et_detail_add)
    EditText etDetailAdd;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_del)
    TextView tvDel;
    /**
     * Default-address flag sent on save as "0" or "1". It is kept in step with the switch image.
     */
    String istop = "0";

    @Override
    protected int getContentId() {
        return R.layout.act_address_add_or_edit;
    }

    @Override
    protected String setTvTitle() {
        String title = "";
        // A mode other than "0" or "1" produces an empty title.
        switch (getIntent().getStringExtra(type)) {
            case "0":
                title = "新增地址";
                tvDel.setVisibility(View.GONE);
                break;
            case "1":
                title = "修改地址";
                break;
        }
        return title;
    }

    @Override
    protected String setRightTv() {
        return "保存";
    }

    @Override
    protected void rightTvClick() {
        // The region text must be non-empty and at least five characters long. A four-character
        // text shows a prompt and sends nothing.
        if (TextUtils.isEmpty(tvAdd.getText().toString()) || tvAdd.getText().toString().length() < 5) {
            ToastUtil.show("请选择所在地区");
            return;
        }
        // In add mode there is no id extra, so an empty id is sent. In edit mode the existing id
        // is sent, so one call serves both modes.
        addSubscription(HttpManger.getApiCommon().getAddaddresshtml(PreferenceUtil.getString("user_id", "-1"),
                etName.getText().toString(), etPhone.getText().toString(), tvAdd.getText().toString(),
                etDetailAdd.getText().toString(), TextUtils.isEmpty(getIntent().getStringExtra("id")) ? "" : getIntent().getStringExtra("id"),
                istop, PreferenceUtil.getString("user_token", "-1"))
                        .compose(RxUtils.rxSchedulerHelper()),
                new BaseHandleObserver2<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        ToastUtil.show(baseBean.msg);
                        // RESULT_OK tells AddressAct to reload its list.
                        setResult(RESULT_OK);
                        AppManager.getAppManager().finishActivity();
                    }
                });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the region-data load when the activity is created, so parsing runs while the user
        // fills in the form.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        if (getIntent().getStringExtra(type).equals("1")) {
            // Edit mode expects the caller to have put the address under "bean". The region line
            // is taken from getAddress, and the detail field is taken from getAddress_content.
            AddressBean.ResultBean resultBean = (AddressBean.ResultBean) getIntent().getSerializableExtra("bean");
            etName.setText(resultBean.getName());
            etPhone.setText(resultBean.getTel());
            etDetailAdd.setText(resultBean.getAddress_content());
            tvAdd.setText(resultBean.getAddress());
            tvAdd.setTextColor(getResources().getColor(R.color.black));
            // A top value of 0 means the address is not the default. Any other value counts as
            // default and sets istop to "1".
            if (resultBean.getTop() == 0) {
                ivDefault.setImageResource(R.mipmap.switch_off);
                istop = "0";
            } else {
                ivDefault.setImageResource(R.mipmap.switch_on);
                istop = "1";
            }
        }

    }

    /**
     * Names of the last picked first, second and third region levels. They stay set after the
     * picker closes.
     */
    String area1 = "";
    String area2 = "";
    String area3 = "";

    private void showPickerView() {
        // The picker reports three indexes, and each level's list is indexed by the levels above
        // it. For example, picks 0, 2 and 1 read options1Items[0], options2Items[0][2] and
        // options3Items[0][2][1], and the shown text is those three names joined by single spaces.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            area1 = options1Items.get(options1).getPickerViewText();
            area2 = options2Items.get(options1).get(option2);
            area3 = options3Items.get(options1).get(option2).get(options3);

            String area = area1 + " " + area2 + " " + area3;
            tvAdd.setText(area);
            tvAdd.setTextColor(getResources().getColor(R.color.black));
        })
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(16)
                .setTitleSize(15)
                .setSubCalSize(15)
                .setSubmitColor(Color.parseColor("#000000"))
                .setCancelColor(Color.parseColor("#000000"))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setLineSpacingMultiplier(2.5f)
                .setDividerColor(Color.parseColor("#E6E6E6"))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // Linking the three lists lets the picker fill the second and third columns from whatever
        // is chosen in the first.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Message codes that MyHandler switches on.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Worker thread that parses the region data. It is non-null once started, so a repeated load
     * message does not start a second worker.
     */
    private Thread thread;

    /**
     * Holds the activity only weakly, so a pending message does not keep a closed activity alive.
     * Any message that arrives after the activity is gone is dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Activity> mWeakReference;

        private MyHandler(Activity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AddressAddOrEditAct activity = (AddressAddOrEditAct) mWeakReference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // The first load message clears the three lists and fills them from
                // ParesCtiyJsonData2 on the worker thread. It then posts MSG_LOAD_SUCCESS back
                // through the same handler.
                case MSG_LOAD_DATA:
                    if (activity.thread == null) {//如果已创建就不再重新创建子线程了
                        activity.thread = new Thread(() -> {
                            activity.options1Items.clear();
                            activity.options2Items.clear();
                            activity.options3Items.clear();
                            // 子线程中解析省市区数据
                            ParesCtiyJsonData2.initJsonData(activity, activity.options1Items,
                                    activity.options2Items, activity.options3Items);
                            activity.mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
                        });
                        activity.thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // This is set only after the worker has filled all three lists, and it is the
                    // flag that lets the picker open.
                    activity.isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    }

    /**
     * Region options: first-level items, then second-level names per first-level item, then
     * third-level names per second-level item. Index positions must line up across all three
     * lists.
     */
    private ArrayList<FourLevelCityBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private boolean isLoaded = false;

    /**
     * Created by a field initializer, so the handler exists before onCreate sends the first
     * message.
     */
    private Handler mHandler = new MyHandler(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.lly_address, R.id.iv_default, R.id.tv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_address:
                //点击时隐藏输入法
                KeyboardUtil.hideKeyboard(this, etName);
                // Until the worker finishes, tapping the region row only shows a wait message.
                if (isLoaded) {
                    showPickerView();
                } else {
                    ToastUtil.show("正在解析地区数据,请稍后...");
                }
                break;
            case R.id.iv_default:
                // Toggles between "0" and "1". The new value reaches the server only on save.
                if (istop.equals("0")) {
                    ivDefault.setImageResource(R.mipmap.switch_on);
                    istop = "1";
                } else {
                    ivDefault.setImageResource(R.mipmap.switch_off);
                    istop = "0";
                }
                break;
            case R.id.tv_del:
                // Deletes the address named by the id extra. On success it returns RESULT_OK, the
                // same as a save.
                addSubscription(HttpManger.getApiCommon().getAddressdelhtml(PreferenceUtil.getString("user_id", "-1"),
                        getIntent().getStringExtra("id"), PreferenceUtil.getString("user_token", "-1"))
                        .compose(RxUtils.rxSchedulerHelper()),
                        new BaseHandleObserver2<BaseBean>() {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                ToastUtil.show(baseBean.msg);
                                setResult(RESULT_OK);
                                AppManager.getAppManager().finishActivity();
                            }
                        });
                break;
        }
    }
}

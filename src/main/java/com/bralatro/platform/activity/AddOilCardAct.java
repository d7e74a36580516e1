/*
 * Validates the add-oil-card form in the button's click handler and, when every field passes,
 * shows a success toast and closes the screen.
 */
package com.bralatro.platform.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.base.TitleLayoutAct;

/**
 * 添加加油卡: card number typed twice, card type and holder info. There is no card endpoint, so
 * a complete form is only checked and the screen closes.
 */
public class AddOilCardAct extends TitleLayoutAct {
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_confirm)
    EditText etConfirm;
    @BindView(R.id.et_type)
    EditText etType;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.btn)
    TextView btn;

    @Override
    protected int getContentId() {
        return R.layout.act_add_oil_card;
    }

    @Override
    protected String setTvTitle() {
        return "添加加油卡";
    }

    @Override
    protected void initView() {
        super.initView();
        // Checks run in order and stop at the first failure, which is the only message shown; an
        // empty number, for example, reports only that even if the other fields are empty too.
        btn.setOnClickListener(v -> {
            // Trimming first means a number made only of spaces counts as empty.
            String num = etNum.getText().toString().trim();
            if (TextUtils.isEmpty(num)) {
                ToastUtil.show("请输入加油卡号");
            } else if (!num.equals(etConfirm.getText().toString().trim())) {
                ToastUtil.show("两次输入的卡号不一致");
            } else if (TextUtils.isEmpty(etType.getText().toString().trim())) {
                ToastUtil.show("请输入加油卡类型");
            } else if (TextUtils.isEmpty(etInfo.getText().toString().trim())) {
                ToastUtil.show("请输入持卡人信息");
            } else {
                ToastUtil.show("添加成功");
                AppManager.getAppManager().finishActivity();
            }
        });
    }
}

/*
 * Lets the user choose whether an invoice is wanted and, if so, which of two types, then enter
 * phone, mail and, for type "1", company and taxpayer details. State travels through static fields
 * of OrderConfirmAct. onCreate reads isFap and fapType from them to restore the toggles, and a
 * valid confirm writes every value back, sets result 222 and finishes. setIsFap and setTypeTv only
 * restyle the views for a given choice, while onViewClicked updates the string flags and then
 * calls them.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.base.CommonWebAct;
import com.bralatro.platform.base.TitleLayoutAct;

public class FaPiaoAct extends TitleLayoutAct {
    @BindView(R.id.tv_nofap)
    TextView tvNofap;
    @BindView(R.id.tv_yesfap)
    TextView tvYesfap;
    @BindView(R.id.v_gerf)
    View vGerf;
    @BindView(R.id.tv_gerf)
    TextView tvGerf;
    @BindView(R.id.lly_gerf)
    LinearLayout llyGerf;
    @BindView(R.id.v_djwz)
    View vDjwz;
    @BindView(R.id.tv_djwz)
    TextView tvDjwz;
    @BindView(R.id.lly_djwz)
    LinearLayout llyDjwz;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_mail)
    EditText etMail;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.lly_klfapc)
    LinearLayout llyKlfapc;
    @BindView(R.id.lly_oval_gerf)
    LinearLayout llyOvalGerf;
    @BindView(R.id.lly_oval_djwz)
    LinearLayout llyOvalDjwz;
    @BindView(R.id.et_fa_piao_company)
    EditText etCompany;
    @BindView(R.id.et_fa_piao_taxpayer)
    EditText etTaxpayer;
    @BindView(R.id.lly_fa_piao_company)
    LinearLayout llyCompany;
    /**
     * Holds "1" when an invoice is wanted and "0" when not, and is written back to
     * OrderConfirmAct.isFap.
     */
    private String isfap;
    /**
     * Holds "1" for the type that shows the company section and "0" for the other.
     */
    private String fapType;

    @OnClick({R.id.tv_nofap, R.id.tv_yesfap, R.id.lly_gerf, R.id.lly_djwz, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_nofap:
                llyKlfapc.setVisibility(View.GONE);
                isfap = "0";
                setIsFap(false);
                break;
            case R.id.tv_yesfap:
                llyKlfapc.setVisibility(View.VISIBLE);
                isfap = "1";
                setIsFap(true);
                break;
            case R.id.lly_gerf:
                fapType = "0";
                setTypeTv(false);
                break;
            case R.id.lly_djwz:
                fapType = "1";
                setTypeTv(true);
                break;
            case R.id.tv_confirm:
                // The checks run in the order phone, mail, then company fields, and only the first
                // failure is shown as a toast. The phone and mail checks apply whether or not an
                // invoice was chosen.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.show("请输入收票人手机号");
                } else if (TextUtils.isEmpty(etMail.getText().toString())) {
                    ToastUtil.show("请输入收票人邮箱");
                } else if (TextUtils.equals(fapType,"1") && (TextUtils.isEmpty(etCompany.getText().toString()) || TextUtils.isEmpty(etTaxpayer.getText().toString()))) {
                    ToastUtil.show("请输入单位信息");
                } else {
                    // The result code 222 is set before the activity is finished, so the caller
                    // receives it.
                    setResult(222);
                    OrderConfirmAct.fapNum = etPhone.getText().toString();
                    OrderConfirmAct.fapMail = etMail.getText().toString();
                    OrderConfirmAct.fapType = fapType;
                    OrderConfirmAct.isFap = isfap;
                    // The company fields are copied even for type "0", where they may be empty.
                    OrderConfirmAct.companyName = etCompany.getText().toString();
                    OrderConfirmAct.taxpayer = etTaxpayer.getText().toString();
                    AppManager.getAppManager().finishActivity();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both flags are compared with equals, so OrderConfirmAct must have set them to non-null
        // values before this screen opens.
        isfap = OrderConfirmAct.isFap;
        fapType=OrderConfirmAct.fapType;
        if (isfap.equals("1")) {
            llyKlfapc.setVisibility(View.VISIBLE);
            setIsFap(true);
        } else {
            llyKlfapc.setVisibility(View.GONE);
            setIsFap(false);
        }
        if (fapType.equals("1")) {
            setTypeTv(true);
        } else {
            setTypeTv(false);
        }
        // Only mail and phone are pre-filled; an empty saved value leaves its field as laid out.
        if (!TextUtils.isEmpty(OrderConfirmAct.fapMail)) {
            etMail.setText(OrderConfirmAct.fapMail);
        }
        if (!TextUtils.isEmpty(OrderConfirmAct.fapNum)) {
            etPhone.setText(OrderConfirmAct.fapNum);
        }
        rightv.setOnClickListener(v -> {
            // The notice page URL is forwarded unchanged from this activity's own "url" extra.
            startActivity(new Intent(mContext, CommonWebAct.class)
                    .putExtra("title", "发票须知")
                    .putExtra("url", getIntent().getStringExtra("url")));
        });
    }

    /**
     * True selects the djwz option: its text turns red, its border red and its marker visible,
     * while the gerf option goes back to black and grey, and the company section is shown. False
     * is the mirror image, with the company section hidden.
     */
    private void setTypeTv(boolean b) {
        tvDjwz.setTextColor(getResources().getColor(b ? R.color.red : R.color.black));
        llyOvalDjwz.setBackgroundResource(b ? R.drawable.stroke8_red : R.drawable.stroke8_grey);
        vDjwz.setVisibility(b ? View.VISIBLE : View.GONE);

        tvGerf.setTextColor(getResources().getColor(!b ? R.color.red : R.color.black));
        llyOvalGerf.setBackgroundResource(!b ? R.drawable.stroke8_red : R.drawable.stroke8_grey);
        vGerf.setVisibility(b ? View.GONE : View.VISIBLE);
        llyCompany.setVisibility(b?View.VISIBLE:View.GONE);
    }

    /**
     * True marks the yes button with red text and border and the no button with black text and
     * grey border, and false does the reverse; llyKlfapc is not touched here.
     */
    private void setIsFap(boolean b) {
        tvYesfap.setBackgroundResource(b ? R.drawable.stroke1_red_andhalf : R.drawable.stroke1_grey);
        tvNofap.setBackgroundResource(!b ? R.drawable.stroke1_red_andhalf : R.drawable.stroke1_grey);
        tvYesfap.setTextColor(getResources().getColor(b ? R.color.red : R.color.black));
        tvNofap.setTextColor(getResources().getColor(!b ? R.color.red : R.color.black));
    }

    @Override
    protected int getContentId() {
        return R.layout.act_fa_piao;
    }

    @Override
    protected String setTvTitle() {
        return "发票信息";
    }

    @Override
    protected String setRightTv() {
        return "发票须知";
    }
}

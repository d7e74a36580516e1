/*
 * Shows which Alipay or WeChat account is bound, chosen by the "type" extra: "1" means Alipay and
 * any other value means WeChat. The view fields are filled by ButterKnife from the companion
 * binding class, and onCreate reads them after super.onCreate, so it relies on them being bound by
 * then. The other extras (phone, headimg, name) supply the shown values. Tapping the change row
 * opens IdentityVerifyAct with the phone and type "3" for Alipay or "4" for WeChat.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bralatro.platform.R;
import com.bralatro.platform.base.TitleLayoutAct;

public class ChangeAliAndWxActAct extends TitleLayoutAct {

    public static final String type="type";
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_head_img)
    RoundedImageView ivHeadImg;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.lly_wx)
    LinearLayout llyWx;
    @BindView(R.id.lly_change)
    LinearLayout llyChange;
    @BindView(R.id.tv_ti)
    TextView tvTi;
    @BindView(R.id.tv_hr_which)
    TextView tvHrWhich;
    @Override
    protected String setTvTitle() {
        return getIntent().getStringExtra(type).equals("1")?"绑定支付宝":"绑定微信";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Alipay mode hides the avatar and nickname row and shows the phone, while WeChat mode
        // hides the phone and loads the avatar and nickname from the extras.
        if (getIntent().getStringExtra(type).equals("1")){
            llyWx.setVisibility(View.GONE);
            tvPhone.setText(getIntent().getStringExtra("phone"));
            tvHrWhich.setText("换绑支付宝");
            tvTi.setText("支付宝已绑定");
            // The listener reads the phone extra at click time and forwards it so the verify
            // screen gets the same number.
            llyChange.setOnClickListener(view -> startActivity(new Intent(mContext,IdentityVerifyAct.class)
            .putExtra("phone",getIntent().getStringExtra("phone")).putExtra(IdentityVerifyAct.type,"3")));
        }else {
            tvPhone.setVisibility(View.GONE);
            Glide.with(mContext).load(getIntent().getStringExtra("headimg")).into(ivHeadImg);
            tvNick.setText(getIntent().getStringExtra("name"));
            tvHrWhich.setText("换绑微信");
            tvTi.setText("微信已绑定");
            llyChange.setOnClickListener(view -> startActivity(new Intent(mContext,IdentityVerifyAct.class)
                    .putExtra("phone",getIntent().getStringExtra("phone")).putExtra(IdentityVerifyAct.type,"4")));
        }

    }

    @Override
    protected int getContentId() {
        return R.layout.act_change_ali_and_wx_act;
    }
}

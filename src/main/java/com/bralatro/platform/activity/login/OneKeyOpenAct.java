/*
 * Shop-opening prompt reached when a level-1 user's id is not yet in the "userList" preference.
 * Opening it appends the current user_id there; LoginAct and LinkPhoneAct check that list before
 * routing here. Both buttons store "istoKaidian" as false and restart MainActivity as a fresh
 * task, and the open-shop button also opens DianZhuZhaoMuAct on top.
 */
package com.bralatro.platform.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.bralatro.platform.R;
import com.bralatro.platform.activity.DianZhuZhaoMuAct;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.utils.PreferenceUtil;

/**
 * 功能描述:一键开店
 */
public class OneKeyOpenAct extends TitleLayoutAct {


    @Override
    protected int getContentId() {
        return R.layout.act_one_key_open;
    }

    @Override
    protected String setTvTitle() {
        return "一键开店";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Appends with no separator. For example, "" plus user_id "12" stores "12".
        PreferenceUtil.put("userList",PreferenceUtil.getString("userList","")+ PreferenceUtil.getString("user_id", ""));
        // Tapping the title leaves the same way as declining, but without touching "istoKaidian".
        tvtitle.setOnClickListener(v->startActivity(new Intent(OneKeyOpenAct.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)));
    }

    @OnClick({R.id.one_key_open, R.id.sb_no_kldm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.one_key_open:
                PreferenceUtil.put("istoKaidian",false);
                startActivity(new Intent(OneKeyOpenAct.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                // MainActivity starts first, clearing the task, so that DianZhuZhaoMuAct opens
                // above it and going back returns to the main screen.
                startActivity(new Intent(OneKeyOpenAct.this, DianZhuZhaoMuAct.class));
                break;
            case R.id.sb_no_kldm:
                PreferenceUtil.put("istoKaidian",false);
                startActivity(new Intent(OneKeyOpenAct.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        }
    }
}

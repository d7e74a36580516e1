package com.bralatro.platform.activity;

import android.widget.ImageView;

import com.bralatro.platform.R;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.utils.PreferenceUtil;

/**
 * 消息提示音: one switch for the "soundsStatus" preference that MainActivity reads before playing
 * the tab sound. It is on until first turned off.
 */
public class SoundsPushSettingAct extends TitleLayoutAct {

    @Override
    protected int getContentId() {
        return R.layout.act_sounds_push_setting;
    }

    @Override
    protected String setTvTitle() {
        return "消息提示音";
    }

    @Override
    protected void initView() {
        super.initView();
        ImageView ivSounds = findViewById(R.id.iv_sounds);
        show(ivSounds);
        ivSounds.setOnClickListener(v -> {
            PreferenceUtil.putBoolean("soundsStatus", !PreferenceUtil.getBoolean("soundsStatus", true));
            show(ivSounds);
        });
    }

    private void show(ImageView iv) {
        iv.setImageResource(PreferenceUtil.getBoolean("soundsStatus", true) ? R.mipmap.switch_on : R.mipmap.switch_off);
    }
}

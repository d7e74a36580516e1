/*
 * Hosts the shop-owner recruitment screen by giving FraActivity the act_dian_zhu_zhao_mu layout, a
 * fixed title, and an InviteGoodsFra created with the argument true.
 */
package com.bralatro.platform.activity;

import androidx.fragment.app.Fragment;

import com.bralatro.platform.R;
import com.bralatro.platform.base.FraActivity;
import com.bralatro.platform.fragment.InviteGoodsFra;

/**
 * 店主招募
 */
public class DianZhuZhaoMuAct extends FraActivity {

    @Override
    protected Fragment getRefreshFragment() {
        return InviteGoodsFra.newInstance(true);
    }

    @Override
    protected int getContentId() {
        return R.layout.act_dian_zhu_zhao_mu;
    }

    @Override
    protected String setTvTitle() {
        return "店主招募";
    }
}

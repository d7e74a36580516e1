/*
 * Fills the two hooks of FraActivity: the fragment to show, created fresh by
 * SocialSub1Fra.newInstance(), and the fixed screen title.
 */
package com.bralatro.platform.activity;

import androidx.fragment.app.Fragment;

import com.bralatro.platform.base.FraActivity;
import com.bralatro.platform.fragment.SocialSub1Fra;

// 社区动态
public class CommunityAct extends FraActivity {

    @Override
    protected Fragment getRefreshFragment() {
        return SocialSub1Fra.newInstance();
    }

    @Override
    protected String setTvTitle() {
        return "社区动态";
    }
}

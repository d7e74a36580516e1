/*
 * Shows a single SociaSub2Fra created with argument "2" inside the FraActivity shell, under the
 * title for community announcements.
 */
package com.bralatro.platform.activity.login;

import androidx.fragment.app.Fragment;

import com.bralatro.platform.base.FraActivity;
import com.bralatro.platform.fragment.SociaSub2Fra;

//社群公告列表
public class SocialGsGkListAct extends FraActivity {
    @Override
    protected Fragment getRefreshFragment() {
        return SociaSub2Fra.newInstance("2");
    }

    @Override
    protected String setTvTitle() {
        return "社群公告";
    }
}

/*
 * Launch screen that starts the push SDK with YwbPushService and YwbIntentService, then picks the
 * next screen from the stored user id. Either way it opens the next screen and then closes itself
 * through AppManager.
 */
package com.bralatro.platform.activity.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ralnoren.library.utlis.AppManager;
import com.igexin.sdk.PushManager;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.service.YwbIntentService;
import com.bralatro.platform.service.YwbPushService;
import com.bralatro.platform.utils.PreferenceUtil;

public class StartAct extends TitleLayoutAct {


    @Override
    protected int getContentId() {
        return R.layout.act_start;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushManager.getInstance().initialize(this.getApplicationContext(), YwbPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), YwbIntentService.class);
        // A stored user_id of "-1" counts as logged out and opens LoginAct. That is also the
        // default when nothing is saved. Any other value goes straight to MainActivity.
        if (PreferenceUtil.getString("user_id", "-1").equals("-1")) {
            startActivity(new Intent(this, LoginAct.class));
            // Each branch starts its target screen before calling AppManager's finishActivity().
            AppManager.getAppManager().finishActivity();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            AppManager.getAppManager().finishActivity();
        }
    }
}

/*
 * Last cancellation screen: it blocks going back by hiding the title bar's back control and by
 * ignoring the back key. The only way out is confirm, which starts LoginAct in a new task with the
 * earlier activities cleared by FLAG_ACTIVITY_CLEAR_TASK.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bralatro.platform.R;
import com.bralatro.platform.activity.login.LoginAct;
import com.bralatro.platform.base.TitleLayoutAct;

public class LogoutSuccessAct extends TitleLayoutAct {
    @BindView(R.id.tv_logout_success_confirm)
    TextView tvConfirm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // INVISIBLE hides llyback but keeps its space, so the title layout does not shift.
        llyback.setVisibility(View.INVISIBLE);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, LoginAct.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });
    }

    @Override
    protected int getContentId() {
        return R.layout.act_logout_success;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected String setTvTitle() {
        return "账户注销";
    }
}

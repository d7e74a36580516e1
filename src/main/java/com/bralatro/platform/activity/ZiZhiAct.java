/*
 * Gates a web page behind an image code check. As soon as the screen is created it shows a dialog,
 * and only a matching code opens CommonWebAct with the title and url extras this activity was
 * started with. Both closing the dialog and passing the check call AppManager's finishActivity.
 */
package com.bralatro.platform.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.base.CommonWebAct;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.VerifyCode;

/**
 * Describe: 资质认证
 */
public class ZiZhiAct extends TitleLayoutAct {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @Override
    protected String setTvTitle() {
        return "商家营业执照";
    }

    @Override
    protected int getContentId() {
        return R.layout.act_zi_zhi;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.dia_yjcf, null);
        Dialog dialog = ShowDialog.showFillWxD(this, view);
        VerifyCode vc = view.findViewById(R.id.iv_imgcode);
        EditText et = view.findViewById(R.id.et_code);
        TextView refresh = view.findViewById(R.id.refresh);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        // Refresh redraws the code but leaves the typed text in place.
        refresh.setOnClickListener(v -> vc.refresh());
        confirm.setOnClickListener(v -> {
            // Comparison ignores case, so abcd matches ABCD; on a mismatch the dialog stays open
            // for another try.
            if (!vc.isEqualsIgnoreCase(et.getText().toString())) {
                ToastUtil.show("验证码不一致！");
                return;
            }
            dialog.dismiss();
            rlTitle.setVisibility(View.VISIBLE);
            AppManager.getAppManager().finishActivity();
            // The extras are read from this activity's intent after finishActivity and passed
            // through unchanged, null if they were never set.
            startActivity(new Intent(mContext, CommonWebAct.class)
                    .putExtra("title", getIntent().getStringExtra("title"))
                    .putExtra("url", getIntent().getStringExtra("url")));
        });

        view.findViewById(R.id.close).setOnClickListener(v -> {
            dialog.dismiss();
            AppManager.getAppManager().finishActivity();

        });

        dialog.show();
    }
}

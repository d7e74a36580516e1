/*
 * Shows the payment-success screen with two buttons, both of which close it through AppManager;
 * the order button also opens MyOrderAct2.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.ralnoren.library.utlis.AppManager;
import com.bralatro.platform.R;
import com.bralatro.platform.base.TitleLayoutAct;

public class PaySucAct extends TitleLayoutAct {

    @Override
    protected int getContentId() {
        return R.layout.act_pay_suc;
    }

    @Override
    protected String setTvTitle() {
        return "支付成功";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Both ids are wired here by PaySucAct_ViewBinding. finishActivity runs before MyOrderAct2 is
     * started, and any other id does nothing.
     */
    @OnClick({R.id.to_order, R.id.to_ubye})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.to_order:
                AppManager.getAppManager().finishActivity();
                startActivity(new Intent(mContext,MyOrderAct2.class));
                break;
            case R.id.to_ubye:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }
}

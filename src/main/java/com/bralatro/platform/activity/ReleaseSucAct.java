/*
 * Shows the success page after a post is published. It has two buttons that both call AppManager's
 * finishActivity(); the second one also opens the post's detail screen with the id this screen
 * received.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ralnoren.library.utlis.AppManager;
import com.bralatro.platform.R;
import com.bralatro.platform.base.TitleLayoutAct;

public class ReleaseSucAct extends TitleLayoutAct {

    @OnClick({R.id.to_ubye, R.id.to_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.to_ubye:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.to_order:
                AppManager.getAppManager().finishActivity();
                // Reads the "id" extra this screen was started with and passes it on unchanged as
                // "id".
                startActivity(new Intent(mContext,TieZiDetailAct.class)
                        .putExtra("id",getIntent().getStringExtra("id")));
                break;
        }
    }

    @Override
    protected String setTvTitle() {
        return "发布成功";
    }
    @Override
    protected int getContentId() {
        return R.layout.act_release_suc;
    }
}

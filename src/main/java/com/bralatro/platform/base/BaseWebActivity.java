package com.bralatro.platform.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.just.agentweb.AgentWeb;
import com.ralnoren.library.utlis.AppManager;
import com.bralatro.platform.R;

/**
 * Title-bar screen holding one AgentWeb in lly_web. The AgentWeb is built empty in onCreate, so
 * subclasses may use mAgentWeb right after super.onCreate and load pages later through loadWed.
 */
public abstract class BaseWebActivity extends TitleLayoutAct {

    protected AgentWeb mAgentWeb;
    /**
     * Status-bar spacer and title bar. Full-screen pages hide both and show imgBack instead.
     */
    protected View viewSub;
    protected View layoutTitle;
    protected ImageView imgBack;

    @Override
    protected int getContentId() {
        return R.layout.act_base_web;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewSub = findViewById(R.id.view_status_bar);
        layoutTitle = findViewById(R.id.layout_title);
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(v -> AppManager.getAppManager().finishActivity());
        LinearLayout llyWeb = findViewById(R.id.lly_web);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llyWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(R.color.red), 2)
                .createAgentWeb()
                .ready()
                .go(null);
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    /**
     * Loads url into the page; an empty url leaves the page blank.
     */
    protected void loadWed(String url) {
        mAgentWeb.getUrlLoader().loadUrl(url);
    }
}

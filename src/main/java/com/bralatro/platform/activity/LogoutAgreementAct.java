/*
 * Second cancellation step: shows the agreement page at the URL received from LogoutAct in a web
 * view that fills layoutContainer. When confirm is tapped, it forwards the reason it was given to
 * LogoutSubmitAct. The web view follows the activity's pause, resume and destroy through
 * AgentWeb's lifecycle object. Each of these calls checks for null because mAgentWeb is only
 * created in initView.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.bralatro.platform.R;
import com.bralatro.platform.base.TitleLayoutAct;

public class LogoutAgreementAct extends TitleLayoutAct {
    @BindView(R.id.layout_logout_agreement)
    LinearLayout layoutContainer;
    @BindView(R.id.tv_logout_agreement_confirm)
    TextView tvConfirm;
    /**
     * Both are read from the launching Intent in initView; reason is passed on unchanged to the
     * next screen.
     */
    private String url, reason;
    /**
     * Both overrides keep the default handling: onPageStarted does nothing, and
     * shouldOverrideUrlLoading returns the superclass result, so URL routing is left to AgentWeb's
     * own settings.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };
    private AgentWeb mAgentWeb;
    /**
     * The progress and title callbacks only defer to the superclass, so the page title is never
     * copied into the screen title, which setTvTitle fixes.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    protected void initView() {
        super.initView();
        url = getIntent().getStringExtra("url");
        reason = getIntent().getStringExtra("reason");
        // The page fills layoutContainer. Opening other apps is
        // disallowed, and unknown URLs are intercepted.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(layoutContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator(Color.parseColor("#F82050"), 2)
                .setWebChromeClient(mWebChromeClient)//设置 WebChromeClient
                .setWebViewClient(mWebViewClient)//设置WebViewClient
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//禁止打开其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()//创建AgentWeb
                .ready()
                .go(url);
        // This activity is not finished on confirm, so going back from LogoutSubmitAct returns to
        // the agreement page.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, LogoutSubmitAct.class)
                        .putExtra("reason", reason));
            }
        });
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own onPause runs; the null check covers the
        // case where mAgentWeb was never created.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed through AgentWeb ahead of the activity's own teardown.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected int getContentId() {
        return R.layout.act_logout_agreement;
    }

    @Override
    protected String setTvTitle() {
        return "账户注销";
    }
}

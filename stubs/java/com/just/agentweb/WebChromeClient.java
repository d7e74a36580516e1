// Stand-in for AgentWeb's com.just.agentweb.WebChromeClient (an android.webkit.WebChromeClient).
package com.just.agentweb;

import android.webkit.WebView;

/** Drives the AgentWeb progress indicator; subclasses call super. */
public class WebChromeClient extends android.webkit.WebChromeClient {
    AgentWeb agentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (agentWeb != null) {
            agentWeb.onProgress(newProgress);
        }
    }
}

/*
 * Bridges page JavaScript to native code. Each @JavascriptInterface method takes a call from the
 * web page and forwards it to the WebJsCallback given at construction, so the host screen decides
 * what opening goods or sharing does.
 */
package com.bralatro.platform.contract;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.bralatro.platform.bean.JsShareBean;

public class AndroidInterface {

    private AgentWeb agent;

    private Context context;

    private WebJsCallback webJsCallback;

    public AndroidInterface(AgentWeb agent, Context context, WebJsCallback webJsCallback) {
        this.agent = agent;
        this.context = context;
        this.webJsCallback = webJsCallback;
    }


    @JavascriptInterface
    public String window_ywb_publicBeta_purchase(String parm) {
        // The page receives an empty string back, whatever the callback does.
        webJsCallback.toOpenGoodsDetail(parm);
        return "";
    }

    @JavascriptInterface
    public void window_ywb_publicBeta_shareGoods(String parm) {
        // The JSON text from the page is parsed into a JsShareBean before the callback sees it.
        JsShareBean jsShareBean = new Gson().fromJson(parm, JsShareBean.class);
        webJsCallback.shareGoods(jsShareBean);
    }

    @JavascriptInterface
    public String window_ywb_publicBeta_share() {
        webJsCallback.doShareInfo();
        return "";
    }


    /**
     * Implemented by the host screen, with one method for each bridge call above.
     */
    public interface WebJsCallback {
        void toOpenGoodsDetail(String goodsId);

        void shareGoods(JsShareBean jsShareBean);

        void doShareInfo();
    }

}

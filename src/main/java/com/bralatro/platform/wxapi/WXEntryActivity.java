/*
 * Receives the callbacks the WeChat SDK sends back after login or share requests and turns them
 * into EventBus events for the rest of the app. Incoming intents go to IWXAPI.handleIntent, which
 * calls onResp; failures post WXLogResultEvent(0) and WXPayShareResultEvent(false), a successful
 * share posts true. A successful login starts an asynchronous chain: the auth code is exchanged
 * for access_token and openid, those fetch the user profile, and the unionid is then sent to the
 * app server, whose reply code decides the final WXLogResultEvent. The activity calls finish() as
 * soon as onResp has handled a response, so the network callbacks run after that and report only
 * through EventBus.
 */
package com.bralatro.platform.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseJsonObserver2;
import com.ralnoren.library.utlis.Log;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bralatro.platform.bean.LogInBean;
import com.bralatro.platform.http.HttpManger;

import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate; onActivityResult and onNewIntent use it without a null check, so they
     * rely on onCreate having run first.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The true argument asks the SDK to check the app signature; registerApp must use the same
        // app id.
        api = WXAPIFactory.createWXAPI(this,  "YOUR_WECHAT_APP_ID", true);
        api.registerApp( "YOUR_WECHAT_APP_ID");
        try {
            //接受微信终端发出的请求。handleIntent方法处理结果将回调到onReq方法和onResp方法，所以还要实现onReq方法和onResp方法。
            if (!api.handleIntent(getIntent(), this)) {
                // handleIntent returns false when the intent is not a WeChat callback; since no
                // layout is set here, finishing avoids leaving an empty screen open.
                Log.d("tag", "参数不合法，未被SDK处理，退出");
                finish();
            }
        } catch (Exception e) {
            // An exception from the SDK is only printed, and the activity is not finished in that
            // case.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results returned through onActivityResult also go to the SDK, so onResp can fire from
        // here too.
        api.handleIntent(data, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent return the newest callback when an existing
        // instance receives another one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    //微信请求的回调


    @Override
    public void onReq(BaseReq baseReq) {

    }

    //微信响应的回调


    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("tag", "baseResp:" + baseResp.errStr + "," + baseResp.openId + "," + baseResp.transaction + "," + baseResp.errCode);
        // Only ERR_OK goes further; denied, cancelled and every other code report failure to both
        // login and share subscribers.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtil.show(baseResp.getType() + "用户拒绝");
                EventBus.getDefault().post(new WXLogResultEvent(0));
                EventBus.getDefault().post(new WXPayShareResultEvent(false));
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtil.show( "用户取消");
                finish();
                EventBus.getDefault().post(new WXLogResultEvent(0));
                EventBus.getDefault().post(new WXPayShareResultEvent(false));
                break;
            case BaseResp.ErrCode.ERR_OK:
                // transaction is the tag the sender set on its request, and "share" and "login"
                // pick the flow.
                if (baseResp.transaction.equals("share") && baseResp.errCode == 0) {
                    ToastUtil.show("分享成功");
                    EventBus.getDefault().post(new WXPayShareResultEvent(true));
                }
                // 只有授权登录的响应才带有code
                String code = baseResp instanceof SendAuth.Resp ? ((SendAuth.Resp) baseResp).code : null;
                //获取微信传回的code
                    if (baseResp.transaction.equals("login")) {
                        // code is null unless the response is a SendAuth.Resp, so only an auth
                        // response gives this request a real code.
                        http_getAccesstoken(code);
                    }
                    // Finishes at once, before the token request completes; its result arrives
                    // later as an event.
                    finish();
                break;
            default:
                ToastUtil.show("用户返回");
                EventBus.getDefault().post(new WXLogResultEvent(0));
                EventBus.getDefault().post(new WXPayShareResultEvent(false));
                finish();
                break;
        }
    }

    //用code获取微信access_token和openid
    public void http_getAccesstoken(String temp) {
        // The auth code goes into the OAuth token-exchange URL as a query parameter.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?code=" + temp + "&grant_type=authorization_code&user_id=&appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET";

        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .get()//默认就是GET请求，可以不写
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the request on OkHttp's background thread, and both callbacks run there
        // too.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // LoginAct waits for a result; its subscriber touches views, so post on the main thread.
                runOnUiThread(() -> EventBus.getDefault().post(new WXLogResultEvent(0)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read once as a string; the response body cannot be read a
                // second time.
                String result = response.body().string();
                String access_token = null;
                String openid = null;
                JSONObject object = null;
                // If the reply lacks "access_token" or "openid", getString throws, the exception
                // is printed and the missing values stay null.
                try {
                    object = new JSONObject(result);
                    access_token = object.getString("access_token");
                    openid = object.getString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The profile request starts from this background callback, with null values if
                // parsing failed.
                http_getuserinfo(access_token, openid);
            }
        });
    }
    //根据access_token，openid获取用户信息

    public void http_getuserinfo(final String access, final String openid) {
        // The profile endpoint needs both the access token and the openid from the previous step.
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access + "&openid=" + openid;
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .get()//默认就是GET请求，可以不写
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failure is reported on the main thread, as in the token request.
                runOnUiThread(() -> {
                    ToastUtil.show("infofail");
                    EventBus.getDefault().post(new WXLogResultEvent(0));
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result2 = response.body().string();
                Log.e("response2:", result2);
                String nickname = null;
                String headimg = null;
                String uni = null;
                String sex = null;
                String city = null;
                String oppenid = null;
                String province = null;
                String country = null;
                // Keys are read in order and the first missing one throws, so later fields stay
                // null; for example, without "unionid", sex, city, province and country are set
                // but uni, openid, nickname and headimg stay null.
                try {
                    JSONObject object = new JSONObject(result2);
                     sex = object.getString("sex");
                     city = object.getString("city");
                     province = object.getString("province");
                     country = object.getString("country");
                     uni = object.getString("unionid");
                     oppenid = object.getString("openid");
                     nickname = object.getString("nickname");
                     headimg = object.getString("headimgurl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("re2", nickname);
                // Only uni goes to the server; nickname and headimg are passed along so a 203
                // reply can carry them.
                http_getWxLogin(uni, oppenid, nickname, headimg);
            }
        });
    }
    private Disposable disposable3;

    /**
     * Maps the server's code string to the isSuc value: 200 or 201 gives 1 with a LogInBean, 404
     * gives 0, 204 gives 204 with user_id, 203 gives 2 with the WeChat profile, and any other code
     * gives 5.
     */
    public void http_getWxLogin(String uni, String openid, String nickname, String headimgurl) {
        HttpManger.getApiCommon().getWechatloginhtmlStr(uni)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseJsonObserver2<String>() {
                    @Override
                    protected void onSuccess(String bean) {
                        // The same reply is parsed twice: first as BaseBean to read code, then as
                        // LogInBean when the login succeeded.
                        BaseBean baseBean = new Gson().fromJson(bean, BaseBean.class);
                        if (baseBean == null) {
                            EventBus.getDefault().post(new WXLogResultEvent(0));
                        } else {
                            // A null or empty code becomes "", which matches no case and ends in
                            // WXLogResultEvent(5).
                            String code = TextUtils.isEmpty(baseBean.code) ? "" : baseBean.code;
                            if ("200".equals(code) || "201".equals(code)) {
                                LogInBean logInBean = new Gson().fromJson(bean, LogInBean.class);
                                EventBus.getDefault().post(new WXLogResultEvent(1, logInBean));
                            } else if ("404".equals(code)) {
                                EventBus.getDefault().post(new WXLogResultEvent(0));
                            } else if ("204".equals(code)) {
                                // The 204 event carries the "user_id" value read from the same
                                // reply.
                                String userId = getJsonValue(bean, "user_id");
                                EventBus.getDefault().post(new WXLogResultEvent(204, userId));
                            } else if ("203".equals(code)) {
                                // The profile values come from the WeChat request, not from the
                                // server reply.
                                EventBus.getDefault().post(new WXLogResultEvent(2, headimgurl, nickname, uni));
                            }else{
                                EventBus.getDefault().post(new WXLogResultEvent(5));
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable3 != null) {
            disposable3.dispose();
        }
    }
}

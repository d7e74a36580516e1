/*
 * Shows a web page whose URL and title depend on the int "type" intent extra. Four types ask the
 * server for the page URL and set the title once the reply arrives. The farm type hides the title
 * bar, goes fullscreen and takes its URL and title from intent extras. Any other value, including
 * a missing extra, also reads the extras. In farm mode the back key closes the activity at once.
 */
package com.bralatro.platform.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.bean.GrowthValueBean;
import com.bralatro.platform.bean.ShellBean;
import com.bralatro.platform.bean.XxyiBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.StatusBarUtil;

public class CommonWebAct extends BaseWebActivity {
    /**
     * Intent extra key whose int value selects one of the constants below. A missing extra reads
     * as -1, which matches no constant and falls to the default branch.
     */
    public static final String TYPE="type";
    //隐私
    public static final int PRIVACY=0;
    //协议
    public static final int AGREEMENT=1;
    /**
     * Selects the branch that loads the page returned by getGetsellhtml.
     */
    public static final int BEIKE=2;
    //成长值h5
    public static final int GROWTHVALUE=3;
    //农场 h5
    public static final int FARM=4;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The switch below writes to tvtitle, viewSub and layoutTitle, so it runs only after
        // super.onCreate has finished.
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightModeAndTrasp(this);
        // The same extra is read again in dispatchKeyEvent, so the two places always agree on the
        // mode.
        switch (getIntent().getIntExtra(TYPE,-1)){
            case PRIVACY:
                // The privacy and agreement branches differ only in the "0" or "1" argument. Each
                // loads the returned URL and uses the returned news title as the page title.
                addSubscription(HttpManger.getApiCommon().getGetxieyihtml("0")
                                .compose(RxUtils.rxSchedulerHelper())
                        , new BaseObserver<XxyiBean>() {
                            @Override
                            protected void onSuccess(XxyiBean xxyiBean) {
                                loadWed(xxyiBean.getResult().getUrl());
                                tvtitle.setText(xxyiBean.getResult().getNews_title());
                            }
                        });
                break;
            case AGREEMENT:
                addSubscription(HttpManger.getApiCommon().getGetxieyihtml("1")
                                .compose(RxUtils.rxSchedulerHelper())
                        , new BaseObserver<XxyiBean>() {
                            @Override
                            protected void onSuccess(XxyiBean xxyiBean) {
                                loadWed(xxyiBean.getResult().getUrl());
                                tvtitle.setText(xxyiBean.getResult().getNews_title());
                            }
                        });
                break;
            case BEIKE:
                addSubscription(HttpManger.getApiCommon().getGetsellhtml()
                                .compose(RxUtils.rxSchedulerHelper())
                        , new BaseHandleObserver2<ShellBean>() {
                            @Override
                            protected void onSuccess(ShellBean xxyiBean) {
                                loadWed(xxyiBean.getResult().getUrl());
                                tvtitle.setText(xxyiBean.getResult().getNews_title());
                            }
                        });
                break;
            case GROWTHVALUE:
                // User id and token come from preferences and fall back to "-1" when absent. The
                // title here is fixed text, not a value from the server.
                addSubscription(HttpManger.getApiCommon().getGetgrowthvaluehtml(PreferenceUtil.getString("user_id","-1"),PreferenceUtil.getString("user_token","-1"))
                                .compose(RxUtils.rxSchedulerHelper())
                        , new BaseHandleObserver2<GrowthValueBean>() {
                            @Override
                            protected void onSuccess(GrowthValueBean xxyiBean) {
                                loadWed(xxyiBean.getResult().getGrowthValue_url());
                                tvtitle.setText("我的成长值");
                            }
                        });
                break;
            case FARM:
                // Assigning param.flags replaces every existing window flag with FLAG_FULLSCREEN
                // rather than adding it. FLAG_LAYOUT_NO_LIMITS is then added on top so the page
                // can draw under the system bars.
                viewSub.setVisibility(View.GONE);
                layoutTitle.setVisibility(View.GONE);
                WindowManager.LayoutParams param = getWindow().getAttributes();
                param.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;//这句是隐藏状态栏的
                getWindow().setAttributes(param);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                // A null extra becomes "", so loadWed and setText never receive null.
                loadWed(getIntent().getStringExtra("url")==null?"":getIntent().getStringExtra("url"));
                tvtitle.setText(getIntent().getStringExtra("title")==null?"":getIntent().getStringExtra("title"));
                break;
             default:
                 loadWed(getIntent().getStringExtra("url")==null?"":getIntent().getStringExtra("url"));
                 tvtitle.setText(getIntent().getStringExtra("title")==null?"":getIntent().getStringExtra("title"));
        }

    }


    /**
     * Returns an empty, non-null title; the real title is set later in onCreate from the server
     * reply or from the extras.
     */
    @Override
    protected String setTvTitle() {
        return "";
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // In farm mode the back key finishes the activity and returns false without calling super,
        // so the base handling of back is skipped. Every other type, and every other key, goes to
        // super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (getIntent().getIntExtra(TYPE,-1)==FARM){
                finish();
                return false;
            }else {
                return super.dispatchKeyEvent(event);
            }
        }
        return super.dispatchKeyEvent(event);
    }

}

/*
 * Settings screen that shows the cache size and a fixed version label, opens another screen for
 * each of several rows, clears the cache after a confirmation dialog, logs out by resetting the
 * stored user id, and asks the server whether a newer build exists. Taps from all bound rows
 * arrive in onViewClicked, which switches on the view id. The update row starts versionCheck,
 * which parses the server's JSON reply with Gson and either hands a download to UpdateAppUtils or
 * shows a toast that the app is current.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnoren.library.http.BaseJsonObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.google.gson.Gson;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.login.LoginAct;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.VersionCheckBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.CacheUtil;
import com.bralatro.platform.utils.CommonUtils;
import com.bralatro.platform.utils.PreferenceUtil;

import listener.UpdateDownloadListener;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

/**
 * 设置
 */

public class SettingsAct extends TitleLayoutAct {


    /**
     * Shows the cache size, read from CacheUtil on create; set to "0k" when reading fails or after
     * the cache is cleared.
     */
    @BindView(R.id.tv_size)
    TextView tvSize;
    /**
     * Shows a fixed version string, which is not linked to the version_code that versionCheck
     * compares.
     */
    @BindView(R.id.tv_setting_version)
    TextView tvVersion;
    /**
     * Update row; its taps reach onViewClicked like the other rows.
     */
    @BindView(R.id.layout_settings_update)
    LinearLayout layoutUpdate;

    @Override
    protected String setTvTitle() {
        return "设置";
    }

    @Override
    protected int getContentId() {
        return R.layout.act_settings;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the cache size can throw, and on any exception the label falls back to "0k" so
        // the screen still opens.
        try {


            tvVersion.setText("V1.30.200110");
            tvSize.setText(CacheUtil.getTotalCacheSize(mContext));
        } catch (Exception e) {
            tvSize.setText("0k");
            e.printStackTrace();
        }

    }

    /**
     * The binding class sends taps from all eight listed ids here through debounced listeners, and
     * the switch picks the action by view id.
     */
    @OnClick({R.id.lly_user_info, R.id.lly_acc_safe, R.id.lly_my_add, R.id.lly_feedback, R.id.lly_clear_cach, R.id.layout_settings_update, R.id.tv_un_log, R.id.lly_setting_sounds})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //更新
            case R.id.layout_settings_update:
                versionCheck();
                break;
            //个人资料
            case R.id.lly_user_info:
                startActivity(new Intent(this, UserInfoAct.class).putExtra(UserInfoAct.isUser, "1"));
                break;
            //消息提示音
            case R.id.lly_setting_sounds:
                startActivity(new Intent(this, SoundsPushSettingAct.class));
                break;
            //账号安全
            case R.id.lly_acc_safe:
                startActivity(new Intent(this, AccountSafetyAct.class));
                break;
            //我的地址
            case R.id.lly_my_add:
                startActivity(new Intent(this, AddressAct.class));
                break;
            //意见反馈
            case R.id.lly_feedback:
                startActivity(new Intent(this, AdviseAct.class));
                break;
            //清空缓存
            case R.id.lly_clear_cach:
                // The cache is cleared only on the positive button, and the label is then set
                // straight to "0k" instead of measuring the size again.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("确定删除缓存吗？")
                        .setPositiveButton("确定", (di, i) -> {
                            CacheUtil.clearAllCache(mContext);
                            ToastUtil.show("清除成功！");
                            tvSize.setText("0k");
                        }).setNegativeButton("取消", (di, i) -> {
                    // The negative button only closes the dialog and leaves the cache untouched.
                    di.dismiss();
                });
                builder.show();
                break;
            //退出登录
            case R.id.tv_un_log:
                // Logout writes "-1" as user_id, the same fallback value that ShengQinShiYongAct
                // uses when it reads user_id.
                PreferenceUtil.put("user_id", "-1");
                // NEW_TASK together with CLEAR_TASK removes every activity in the current task,
                // this one included, so Back from LoginAct cannot return to settings.
                startActivity(new Intent(this, LoginAct.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

                break;
        }
    }

    /**
     * Fetches version data as a raw JSON string, runs it through RxUtils.rxSchedulerHelper, and
     * handles the reply in onNext.
     */
    private void versionCheck() {
        addSubscription(HttpManger.getApiCommon().getversionCheck()
                .compose(RxUtils.rxSchedulerHelper())
                , new BaseJsonObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        // Gson returns null for empty input, so an empty reply ends here without a
                        // dialog or a toast.
                        VersionCheckBean mVersionCheckBean = new Gson().fromJson(result, VersionCheckBean.class);
                        if (mVersionCheckBean == null)
                            return;
                        // The same download address is used whatever version the server reports;
                        // only the title and notes come from the reply.
                        String apkUrl = "https://app-download.example/index/index/appdownload";
                        String updateTitle = mVersionCheckBean.getAndroid().getTitle();
                        String updateContent = mVersionCheckBean.getAndroid().getNote();
                        UiConfig uiConfig = new UiConfig();
                        uiConfig.setUiType("SIMPLE");
                        uiConfig.setCustomLayoutId(R.layout.act_account_safety);
                        UpdateConfig updateConfig = new UpdateConfig();
                        // Settings handed to UpdateAppUtils: the Wi-Fi check is on, the update is
                        // not forced, and the app logo is the notification icon.
                        updateConfig.setCheckWifi(true);
                        updateConfig.setDownloadBy(258);
                        updateConfig.setForce(false);
                        updateConfig.setNotifyImgRes(R.drawable.icon_logo);
                        // The update flow starts only when needUpdate returns true for the
                        // server's version_code; otherwise the toast in the else branch is shown.
                        if (CommonUtils.needUpdate(mVersionCheckBean.getAndroid().getVersion_code())) {
                            UpdateAppUtils
                                    .getInstance()
                                    .apkUrl(apkUrl)
                                    .updateTitle(updateTitle)
                                    .updateContent(updateContent)
                                    .uiConfig(uiConfig)
                                    .updateConfig(updateConfig)
                                    .setUpdateDownloadListener(new UpdateDownloadListener() {
                                        // The download callbacks are empty, so this screen does
                                        // not react to the start, progress, end or error of the
                                        // download.
                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onDownload(int progress) {

                                        }

                                        @Override
                                        public void onFinish() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }
                                    })
                                    .update();
                        } else {
                            ToastUtil.show("当前已是最新版本");

                        }
                    }

                    // The reply is handled in onNext above, so this callback is left empty.
                    @Override
                    protected void onSuccess(String t) {

                    }

                });
    }

}

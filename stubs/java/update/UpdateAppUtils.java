// Stand-in for UpdateAppUtils: update.UpdateAppUtils. Shows the update offer; the apk url goes to the browser.
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.lang.ref.WeakReference;

import listener.UpdateDownloadListener;
import model.UiConfig;
import model.UpdateConfig;

/**
 * update() shows an AlertDialog with the title and content over the resumed activity (tracked
 * after init(Context), which the Application calls). "立即更新" opens apkUrl in the browser, which
 * downloads the apk; a forced update has no "暂不更新" and cannot be cancelled.
 */
public class UpdateAppUtils {
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();
    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    private String apkUrl;
    private String title;
    private String content;
    private UpdateConfig updateConfig = new UpdateConfig();

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    /** Starts tracking the resumed activity, which the dialog needs. */
    public static void init(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityResumed(Activity activity) {
                        resumed = new WeakReference<>(activity);
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        if (resumed.get() == activity) {
                            resumed = new WeakReference<>(null);
                        }
                    }

                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String title) {
        this.title = title;
        return this;
    }

    public UpdateAppUtils updateContent(String content) {
        this.content = content;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    /** Kept for the in-app download, which the stand-in does not do; it is never called back. */
    public UpdateAppUtils setUpdateDownloadListener(UpdateDownloadListener listener) {
        return this;
    }

    public void update() {
        Activity activity = resumed.get();
        if (activity == null) {
            Log.w("UpdateAppUtils", "no resumed activity; was init(Context) called?");
            return;
        }
        String url = apkUrl;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(!updateConfig.isForce())
                .setPositiveButton("立即更新", (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        if (!updateConfig.isForce()) {
            builder.setNegativeButton("暂不更新", null);
        }
        builder.show();
    }

    /** Deletes the apk a previous update saved (apkSavePath/apkSaveName.apk), if there is one. */
    public void deleteInstalledApk() {
        if (updateConfig.getApkSavePath() != null && updateConfig.getApkSaveName() != null) {
            new File(updateConfig.getApkSavePath(), updateConfig.getApkSaveName() + ".apk").delete();
        }
    }
}

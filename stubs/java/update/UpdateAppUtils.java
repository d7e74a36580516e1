// Stand-in for UpdateAppUtils: update.UpdateAppUtils. Shows the update offer and downloads the apk.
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import listener.UpdateDownloadListener;
import model.UiConfig;
import model.UpdateConfig;

/**
 * update() shows an AlertDialog with the title and content over the resumed activity (tracked
 * after init(Context), which the Application calls). "立即更新" downloads apkUrl in the app to
 * apkSavePath/apkSaveName.apk (the cache folder when unset), reporting to the download listener,
 * or with downloadBy 258 opens it in the browser. A forced update has no "暂不更新" and cannot be
 * cancelled.
 */
public class UpdateAppUtils {
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();
    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    private String apkUrl;
    private String title;
    private String content;
    private UpdateConfig updateConfig = new UpdateConfig();
    private UpdateDownloadListener listener;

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

    public UpdateAppUtils setUpdateDownloadListener(UpdateDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void update() {
        Activity activity = resumed.get();
        if (activity == null) {
            Log.w("UpdateAppUtils", "no resumed activity; was init(Context) called?");
            return;
        }
        String url = apkUrl;
        UpdateConfig config = updateConfig;
        UpdateDownloadListener l = listener;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(!updateConfig.isForce())
                .setPositiveButton("立即更新", (dialog, which) -> {
                    if (config.getDownloadBy() == UpdateConfig.DOWNLOAD_BY_BROWSER) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } else {
                        download(url, apkFile(activity, config), l);
                    }
                });
        if (!updateConfig.isForce()) {
            builder.setNegativeButton("暂不更新", null);
        }
        builder.show();
    }

    private static File apkFile(Context context, UpdateConfig config) {
        File dir = config.getApkSavePath() != null ? new File(config.getApkSavePath()) : context.getCacheDir();
        return new File(dir, (config.getApkSaveName() != null ? config.getApkSaveName() : "update") + ".apk");
    }

    /**
     * Fetches url into file on the io thread; the listener (both callers set one) hears the start,
     * each new percentage and the end or the error on the main thread.
     */
    private static void download(String url, File file, UpdateDownloadListener l) {
        l.onStart();
        Observable.<Integer>create(emitter -> {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + c.getResponseCode() + " for " + url);
            }
            long total = c.getContentLengthLong();
            file.getParentFile().mkdirs();
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                long done = 0;
                int last = -1;
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != last) {
                        emitter.onNext(last = percent);
                    }
                }
            } finally {
                c.disconnect();
            }
            // The stream ends once the file is written. The library's UpdateAppUtils then opens
            // the system installer for the apk, which this stub never does.
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(l::onDownload, l::onError, l::onFinish);
    }

    /** Deletes the apk a previous update saved (apkSavePath/apkSaveName.apk), if there is one. */
    public void deleteInstalledApk() {
        if (updateConfig.getApkSavePath() != null && updateConfig.getApkSaveName() != null) {
            new File(updateConfig.getApkSavePath(), updateConfig.getApkSaveName() + ".apk").delete();
        }
    }
}

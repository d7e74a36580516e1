// Stand-in for UpdateAppUtils: listener.UpdateDownloadListener.
package listener;

/** Progress of the in-app apk download. */
public interface UpdateDownloadListener {
    void onStart();

    void onDownload(int progress);

    void onFinish();

    void onError(Throwable e);
}

// Stand-in for UpdateAppUtils: model.UpdateConfig.
package model;

/**
 * How the update is offered and where the apk goes. The stand-in shows no download notification
 * and asks nothing about Wi-Fi, so the Wi-Fi check and the notification icon are ignored.
 */
public class UpdateConfig {
    public static final int DOWNLOAD_BY_APP = 257;
    public static final int DOWNLOAD_BY_BROWSER = 258;
    private boolean force;
    private int downloadBy = DOWNLOAD_BY_APP;
    private String apkSavePath;
    private String apkSaveName;

    public void setCheckWifi(boolean checkWifi) {
    }

    public void setNotifyImgRes(int notifyImgRes) {
    }

    /** 257: download in the app, 258: in the browser. */
    public void setDownloadBy(int downloadBy) {
        this.downloadBy = downloadBy;
    }

    public int getDownloadBy() {
        return downloadBy;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean isForce() {
        return force;
    }

    public void setApkSavePath(String apkSavePath) {
        this.apkSavePath = apkSavePath;
    }

    public String getApkSavePath() {
        return apkSavePath;
    }

    /** The file name without ".apk". */
    public void setApkSaveName(String apkSaveName) {
        this.apkSaveName = apkSaveName;
    }

    public String getApkSaveName() {
        return apkSaveName;
    }
}

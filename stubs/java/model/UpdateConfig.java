// Stand-in for UpdateAppUtils: model.UpdateConfig.
package model;

/**
 * How the update is offered and where the apk goes. The stand-in downloads nothing itself, so
 * the Wi-Fi check and the notification icon are ignored.
 */
public class UpdateConfig {
    private boolean force;
    private String apkSavePath;
    private String apkSaveName;

    public void setCheckWifi(boolean checkWifi) {
    }

    public void setNotifyImgRes(int notifyImgRes) {
    }

    /** 257: download in the app, 258: in the browser. The stand-in always uses the browser. */
    public void setDownloadBy(int downloadBy) {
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

// Stand-in for UpdateAppUtils: model.UiConfig.
package model;

/** Look of the update dialog. The stand-in always shows a plain AlertDialog, so both are ignored. */
public class UiConfig {
    public void setUiType(String uiType) {
    }

    public void setCustomLayoutId(Integer customLayoutId) {
    }
}

// Stand-in for PictureSelector 2.x: com.luck.picture.lib.PictureSelectionModel.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker options. The stand-in has no camera, crop or compress engine: isCamera, the crop shape
 * options and synOrAsy are accepted and have no effect.
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int mimeType;
    int selectionMode = PictureConfig.MULTIPLE;
    int maxSelectNum = 9;
    boolean enableCrop;
    boolean compress;
    List<LocalMedia> selected = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    boolean singleMode() {
        return selectionMode == PictureConfig.SINGLE || maxSelectNum <= 1;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> media) {
        selected = media == null ? new ArrayList<>() : new ArrayList<>(media);
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        enableCrop = enable;
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        compress = enable;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    /** Opens the system picker; the caller's onActivityResult gets requestCode. */
    public void forResult(int requestCode) {
        // Only mimeType 1 narrows the system picker to images; any other value offers all content,
        // unlike the library's own gallery, which filters by the kind of media asked for.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(mimeType == 1 ? "image/*" : "*/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        if (!singleMode()) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        // The library returns the picks inside the result intent; here the options stay in this
        // static field, so only the latest request's options are read back.
        PictureSelector.lastRequest = this;
        selector.activity.startActivityForResult(intent, requestCode);
    }
}

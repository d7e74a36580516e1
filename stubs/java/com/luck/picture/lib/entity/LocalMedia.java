// Stand-in for PictureSelector 2.x: com.luck.picture.lib.entity.LocalMedia.
package com.luck.picture.lib.entity;

/** A picked picture: its file, and the cropped and compressed files when those were asked for. */
public class LocalMedia {
    private final String path;
    private String cutPath;
    private String compressPath;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}

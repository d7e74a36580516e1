/*
 * Holds one AndroidBean with version text, an int version_code, a title, a note, a url and an
 * update flag.
 */
package com.bralatro.platform.bean;

/**
 * Raw answer of the version check, parsed with Gson outside the envelope.
 */
public class VersionCheckBean {
    private AndroidBean android;

    public AndroidBean getAndroid() {
        return android;
    }

    public static class AndroidBean {
        private String version;
        /**
         * version_code compares as a number, unlike version: as Strings, "1.10" sorts before
         * "1.9". If the android part is absent, getAndroid returns null, so check it before
         * reading this field.
         */
        private int version_code;
        private String title;
        private String note;
        private String url;
        private boolean update;

        public String getVersion() {
            return version;
        }

        public int getVersion_code() {
            return version_code;
        }

        public String getTitle() {
            return title;
        }

        public String getNote() {
            return note;
        }

        public String getUrl() {
            return url;
        }

        public boolean isUpdate() {
            return update;
        }
    }
}

package com.ralnoren.library.utlis;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Parts for the @PartMap multipart uploads of ApiCommon.
 */
public class HttpUtil {

    private HttpUtil() {
    }

    /**
     * A text part; null is sent as an empty value.
     */
    public static RequestBody toRequestTextBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    /**
     * One picture as the part "file" with its file name.
     */
    public static Map<String, RequestBody> toRequestImgBody(File file) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("file\"; filename=\"" + file.getName(), imageBody(file));
        return map;
    }

    /**
     * Several pictures as the parts "file0", "file1", ... in list order, each with its file name.
     */
    public static Map<String, RequestBody> toRequestImgBody(List<File> files) {
        Map<String, RequestBody> map = new HashMap<>();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            map.put("file" + i + "\"; filename=\"" + file.getName(), imageBody(file));
        }
        return map;
    }

    private static RequestBody imageBody(File file) {
        String type = file.getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
        return RequestBody.create(MediaType.parse(type), file);
    }
}

package com.bralatro.platform;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The request signature sent as the "sign" header: the lower-case MD5 hex of key followed by the
 * time stamp, so the server can recompute it from the "timeStamp" header and its copy of the key.
 */
public class SignUtils {

    public static String requestSign(String key, String stamp) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((key + stamp).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

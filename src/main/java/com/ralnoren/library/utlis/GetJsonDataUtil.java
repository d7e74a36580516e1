/*
 * Reads a file bundled in the app's assets as UTF-8 text and returns it as one string, so callers
 * can parse JSON from it.
 */
package com.ralnoren.library.utlis;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class GetJsonDataUtil {

    /**
     * The whole text of an assets file, or "" when it can't be read.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        // Try-with-resources closes the reader, and with it the asset stream, on success and on
        // failure.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line ends, so each line gets '\n' back and the result always ends
                // with a newline.
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            // getMessage() can be null; this package's Log turns it into text.
            Log.e("GetJsonDataUtil", e.getMessage());
        }
        return sb.toString();
    }
}

/*
 * Static helpers around org.json. One reads a whole raw resource into a JSONObject and turns any
 * failure into the unchecked MappingException. The other two copy a JSONArray into a String array
 * or into a SparseArray keyed by index.
 */
package com.calrivan.smarttrailer.driverapp.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;

import com.calrivan.smarttrailer.driverapp.exception.MappingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class JSONUtils {

    /**
     * Reads a raw resource as UTF-8 JSON. A missing, unreadable or malformed file throws the
     * unchecked MappingException.
     */
    public static JSONObject loadJSONFromResource(int resourceId, Context context) {
        // try-with-resources closes the stream on every path, including a failed parse.
        try (InputStream is = context.getResources().openRawResource(resourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Reads in 4 KB chunks until read returns -1 at the end of the stream; the whole file
            // is held in memory.
            while ((read = is.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decodes all bytes as UTF-8 before parsing, so multi-byte characters are never split
            // at a chunk border.
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException | Resources.NotFoundException e) {
            // Keeps the cause, so the IO, parse or missing-resource error stays visible to
            // callers.
            throw new MappingException("Failed to load JSON resource " + resourceId, e);
        }
    }

    /**
     * Every entry as a string; non-string entries are converted, null becomes "".
     */
    public static String[] toStringArray(JSONArray array) {
        String[] result = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            result[i] = array.optString(i);
        }
        return result;
    }

    /**
     * Maps each entry to its index: ["closed","open"] gives {0:"closed", 1:"open"}.
     */
    public static SparseArray<String> toIndexStringMap(JSONArray array) {
        // The array length is only a capacity hint; keys are the indexes 0 to length - 1.
        SparseArray<String> result = new SparseArray<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            result.put(i, array.optString(i));
        }
        return result;
    }
}

/*
 * Stores doubles in SharedPreferences as their raw 64-bit long pattern, which getDouble decodes
 * back unchanged.
 */
package com.calrivan.smarttrailer.driverapp.utils;

import android.content.SharedPreferences;

public class PreferenceUtils {

    public static double getDouble(final SharedPreferences prefs, final String key, final double defaultValue) {
        // A missing key returns the encoded default, which decodes back to defaultValue.
        return Double.longBitsToDouble(prefs.getLong(key, Double.doubleToLongBits(defaultValue)));
    }

    public static SharedPreferences.Editor putDouble(final SharedPreferences.Editor editor, final String key,
                                                     final double value) {
        return editor.putLong(key, Double.doubleToRawLongBits(value));
    }
}

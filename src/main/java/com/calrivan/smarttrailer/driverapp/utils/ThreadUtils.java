/*
 * Posts an action to the context's main looper and returns without waiting for it to run.
 */
package com.calrivan.smarttrailer.driverapp.utils;

import android.content.Context;
import android.os.Handler;

public class ThreadUtils {

    public static void runOnUiThread(Context context, Runnable action) {
        Handler mainThreadHandler = new Handler(context.getMainLooper());
        mainThreadHandler.post(action);
    }
}

/*
 * Thin wrappers over android.util.Log that write info, debug and error messages under one shared
 * tag.
 */
package com.selmelor.shoppingguide.util.common;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "ShoppingGuide";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}

/*
 * Stand-in for the xckj statistics agent (an analytics service, not rebuilt): it only logs the
 * events it is given.
 */
package com.xckj.stat.sdk.agent;

import android.content.Context;
import android.util.Log;

public class StatAgent {
    private static final String TAG = "StatAgent";

    public static void onEvent(Context context, String event, String label) {
        Log.d(TAG, "event " + event + " " + label);
    }

    public static void onPageStart(String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd() {
        Log.d(TAG, "page end");
    }
}

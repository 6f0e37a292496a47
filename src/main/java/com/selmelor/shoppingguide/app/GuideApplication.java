package com.selmelor.shoppingguide.app;

import android.app.Application;
import android.content.Context;

/**
 * Hands its context to the static helpers that are called without one.
 */
public class GuideApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}

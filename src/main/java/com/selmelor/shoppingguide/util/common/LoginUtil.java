/*
 * Stores the sign-in token in the private "login" preferences; a user counts as signed in whenever
 * a token is stored.
 */
package com.selmelor.shoppingguide.util.common;

import android.content.Context;

/**
 * Keeps the signed-in user's token on the device.
 */
public class LoginUtil {
    private static final String PREFS = "login";

    public static boolean isLogin(Context context) {
        return getToken(context) != null;
    }

    public static String getToken(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("token", null);
    }

    public static void saveToken(Context context, String token) {
        // apply() updates the preferences at once and writes to disk in the background.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("token", token).apply();
    }
}

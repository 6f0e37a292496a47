package com.selmelor.shoppingguide.cache.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.selmelor.shoppingguide.app.GuideApplication;

/**
 * Keeps the last keyword offered from the clipboard, so that it is offered once.
 */
public class LastSearchStore {

    private static SharedPreferences prefs() {
        return GuideApplication.getContext().getSharedPreferences("last_search", Context.MODE_PRIVATE);
    }

    public static String getLastSearchKeyword() {
        return prefs().getString("keyword", "");
    }

    public static void saveLastSearchKeyword(String keyword) {
        prefs().edit().putString("keyword", keyword).apply();
    }
}

/*
 * Stores the search history as one JSON array under the words key of the search_history
 * preferences file, reached through GuideApplication's context. add loads the whole list, removes
 * every entry with the same name, inserts the new word at the front and writes the list back. The
 * stored order is therefore newest first, with each name appearing once.
 */
package com.selmelor.shoppingguide.cache.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selmelor.shoppingguide.app.GuideApplication;
import com.selmelor.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.Iterator;
import java.util.List;

/**
 * The searched words on this device, the latest first, each once.
 */
public class SearchHistoryStore {
    private static SharedPreferences prefs() {
        return GuideApplication.getContext().getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    public static List<Goods_Search_Hot_New> getHistory() {
        return new Gson().fromJson(prefs().getString("words", "[]"),
                new TypeToken<List<Goods_Search_Hot_New>>() {}.getType());
    }

    public static void add(Goods_Search_Hot_New word) {
        List<Goods_Search_Hot_New> words = getHistory();
        for (Iterator<Goods_Search_Hot_New> it = words.iterator(); it.hasNext(); ) {
            if (it.next().getName().equals(word.getName())) {
                it.remove();
            }
        }
        // Example: stored [b, a] plus a becomes [b], then [a, b].
        words.add(0, word);
        prefs().edit().putString("words", new Gson().toJson(words)).apply();
    }

    public static void clear() {
        prefs().edit().clear().apply();
    }
}

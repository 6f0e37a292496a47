package com.selmelor.shoppingguide.page.search.presenter;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app499115.R;
import com.selmelor.shoppingguide.cache.prefs.SearchHistoryStore;
import com.selmelor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selmelor.shoppingguide.page.search.SearchResultActivity;
import com.selmelor.shoppingguide.ui.widget.CleanableEditText;
import com.selmelor.shoppingguide.util.system.KeyboardUtils;

/**
 * What the two search pages share: a word of a keyword, the search of a word, the Enter that
 * searches, back to typing.
 */
class SearchWords {

    static Goods_Search_Hot_New word(String keyword) {
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        word.setAct(1);
        word.setName(keyword.trim());
        word.setDescribe(keyword.trim());
        return word;
    }

    /** Keeps the word in the history, shows it in the title and opens its goods; false when empty. */
    static boolean search(Activity host, CleanableEditText edt, View tvBac, TextView tv, Goods_Search_Hot_New word) {
        if (word.getName().trim().isEmpty()) {
            Toast.makeText(host, R.string.search_empty_keyword, Toast.LENGTH_SHORT).show();
            return false;
        }
        SearchHistoryStore.add(word);
        edt.setText(word.getName());
        tv.setText(word.getName());
        tvBac.setVisibility(View.VISIBLE);
        ((View) edt.getParent()).setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(edt, 0);
        SearchResultActivity.open(host, word);
        return true;
    }

    /** Whether an editor action searches: a hardware Enter comes down and then up, and searches once, on the down. */
    static boolean searches(KeyEvent event) {
        return event == null || event.getAction() == KeyEvent.ACTION_DOWN;
    }

    /** A tap on the title: the keyword box again. */
    static void edit(CleanableEditText edt, View tvBac) {
        tvBac.setVisibility(View.GONE);
        ((View) edt.getParent()).setVisibility(View.VISIBLE);
        edt.requestFocus();
        edt.setSelection(edt.length());
    }
}

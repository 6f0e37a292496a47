/*
 * Drives the all-network search page through AllSearchView and hands every search to SearchWords.
 * initData fetches the views to set their listeners, so it must run after they exist. A tap on the
 * title strip goes back to typing. The search button or Enter builds a word from the box text and
 * searches it.
 */
package com.selmelor.shoppingguide.page.search.presenter;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.selmelor.shoppingguide.model.db.Goods_Search_Hot_New;

import com.selmelor.shoppingguide.page.search.AllSearchView;

public class AllSearchPresenterImpl implements AllSearchPresenter, View.OnClickListener, TextView.OnEditorActionListener {
    private final AllSearchView view;

    public AllSearchPresenterImpl(AllSearchView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        view.getEdtSearchKeyword().setOnEditorActionListener(this);
        view.getLinearRightIconSearchAll().setOnClickListener(this);
        view.getLinearSearchTvBac().setOnClickListener(this);
    }

    @Override
    public void searchWord(Goods_Search_Hot_New word) {
        SearchWords.search(view.getHostActivity(), view.getEdtSearchKeyword(), view.getLinearSearchTvBac(),
                view.getTvSearchKeyword(), word);
    }

    @Override
    public void applyKeyword(Goods_Search_Hot_New word) {
        // Behaves exactly like searchWord: SearchWords.search fills the box and the title, then
        // opens the results.
        searchWord(word);
    }

    @Override
    public void onClick(View v) {
        if (v == view.getLinearSearchTvBac()) {
            SearchWords.edit(view.getEdtSearchKeyword(), v);
        } else {
            searchWord(SearchWords.word(view.getEdtSearchKeyword().getText().toString()));
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (SearchWords.searches(event)) {
            // The editor itself is passed here, so onClick takes its else branch and searches the
            // box text.
            onClick(v);
        }
        // Returning true consumes every editor action, including the key-up half of a hardware
        // Enter, which searches rejects.
        return true;
    }
}

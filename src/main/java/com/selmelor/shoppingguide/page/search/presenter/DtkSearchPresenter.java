/*
 * Actions of the search page: wire its views, load its word sections, redraw the history, and
 * search a word.
 */
package com.selmelor.shoppingguide.page.search.presenter;

import com.selmelor.shoppingguide.model.db.Goods_Search_Hot_New;

public interface DtkSearchPresenter {

    void initViews();

    void loadData();

    void refreshData();

    void searchWord(Goods_Search_Hot_New word);
}

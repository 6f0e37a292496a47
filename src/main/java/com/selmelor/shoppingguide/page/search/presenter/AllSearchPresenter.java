/*
 * Actions of the all-network search page: wire its views, search a word, and apply a keyword
 * handed in from outside.
 */
package com.selmelor.shoppingguide.page.search.presenter;

import com.selmelor.shoppingguide.model.db.Goods_Search_Hot_New;

public interface AllSearchPresenter {

    void initData();

    void searchWord(Goods_Search_Hot_New word);

    void applyKeyword(Goods_Search_Hot_New word);
}

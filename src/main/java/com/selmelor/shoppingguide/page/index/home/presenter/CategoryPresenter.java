/*
 * Presenter contract for one category's goods grid, its listeners and its requests.
 */
package com.selmelor.shoppingguide.page.index.home.presenter;

public interface CategoryPresenter {

    void updateCurrentPosition(int position);

    void initAdapter();

    void initListeners();

    void requestGoodsList(int requestCode);
}

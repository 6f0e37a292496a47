/*
 * The favourites presenter: init wires the views once, then loadData fetches the list according to
 * a request code.
 */
package com.selmelor.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {

    void init();

    void loadData(int requestCode);
}

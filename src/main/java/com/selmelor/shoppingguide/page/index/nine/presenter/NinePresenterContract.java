/*
 * Contract for the 9.9 page presenter: a first load and a refresh.
 */
package com.selmelor.shoppingguide.page.index.nine.presenter;

public interface NinePresenterContract {

    void loadData(int requestCode);

    void refresh();
}

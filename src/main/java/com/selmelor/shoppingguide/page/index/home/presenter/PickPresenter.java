/*
 * Contract for the pick page: the float-button position and a data refresh.
 */
package com.selmelor.shoppingguide.page.index.home.presenter;

public interface PickPresenter {

    void updateCurrentPosition(int position);

    void refreshData();
}

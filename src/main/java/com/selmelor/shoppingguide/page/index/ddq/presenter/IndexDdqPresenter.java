/*
 * The flash-sale presenter; loadData fetches the rounds and may be called again to retry.
 */
package com.selmelor.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqPresenter {

    void loadData();
}

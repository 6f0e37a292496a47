/*
 * The editor page presenter: init once, then loadData or refresh fetches the page.
 */
package com.selmelor.shoppingguide.page.index.editor.presenter;

public interface IndexEditorPresenter {

    void init();

    void loadData();

    void refresh();
}

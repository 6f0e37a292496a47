package com.selmelor.shoppingguide.page.index.nine.presenter;

import com.selmelor.shoppingguide.page.index.nine.NineNewView;

public class NineNewPresenter implements NinePresenterContract {
    private final NineNewView view;

    public NineNewPresenter(NineNewView view) {
        this.view = view;
    }

    @Override
    public void loadData(int requestCode) {
    }

    @Override
    public void refresh() {
    }
}

package com.selmelor.shoppingguide.page.index.home.presenter;

import com.selmelor.shoppingguide.page.index.home.IndexHomeListViews;

public class CategoryPresenterImpl implements CategoryPresenter {
    private final IndexHomeListViews view;

    public CategoryPresenterImpl(IndexHomeListViews view) {
        this.view = view;
    }

    @Override
    public void updateCurrentPosition(int position) {
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void requestGoodsList(int requestCode) {
    }
}

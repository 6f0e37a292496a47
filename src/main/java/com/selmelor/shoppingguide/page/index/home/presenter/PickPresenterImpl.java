package com.selmelor.shoppingguide.page.index.home.presenter;

import com.selmelor.shoppingguide.page.index.home.IndexHomeRecyclerViews;

public class PickPresenterImpl implements PickPresenter {
    private final IndexHomeRecyclerViews view;

    public PickPresenterImpl(IndexHomeRecyclerViews view) {
        this.view = view;
    }

    @Override
    public void updateCurrentPosition(int position) {
    }

    @Override
    public void refreshData() {
    }
}

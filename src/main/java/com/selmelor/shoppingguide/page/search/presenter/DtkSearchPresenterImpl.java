package com.selmelor.shoppingguide.page.search.presenter;

import com.selmelor.shoppingguide.model.db.Goods_Search_Hot_New;

import com.selmelor.shoppingguide.page.search.DtkSearchView;

public class DtkSearchPresenterImpl implements DtkSearchPresenter {
    private final DtkSearchView view;

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void searchWord(Goods_Search_Hot_New word) {
    }
}

package com.selmelor.shoppingguide.page.search.presenter;

import com.selmelor.shoppingguide.model.db.Goods_Search_Hot_New;

import com.selmelor.shoppingguide.page.search.AllSearchView;

public class AllSearchPresenterImpl implements AllSearchPresenter {
    private final AllSearchView view;

    public AllSearchPresenterImpl(AllSearchView view) {
        this.view = view;
    }

    @Override
    public void initData() {
    }

    @Override
    public void searchWord(Goods_Search_Hot_New word) {
    }

    @Override
    public void applyKeyword(Goods_Search_Hot_New word) {
    }
}

package com.selmelor.shoppingguide.page.index.home.presenter;

import com.selmelor.shoppingguide.model.db.Today_Classify;
import com.selmelor.shoppingguide.page.index.home.IndexHomeViewHost;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the home categories into the tab strip, the pager and the deploy pop, and the float ad.
 */
public class TodayClassifyPresenter {
    /** The categories last loaded, the pick page first. */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    private final IndexHomeViewHost view;

    public TodayClassifyPresenter(IndexHomeViewHost view) {
        this.view = view;
    }

    public void initData() {
    }

    public void loadClassifyList() {
    }

    public void initPager() {
    }

    public void setupDeployGrid() {
    }

    public void toSearch() {
    }

    public void loadFloatAd() {
    }
}

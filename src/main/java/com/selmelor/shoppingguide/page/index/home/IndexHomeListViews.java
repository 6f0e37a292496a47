/*
 * Lists what a goods-list page hands over. That covers its activity, a BetterRecyclerView with its
 * GridLayoutManager and a SwipeToLoadLayout. It also covers the floating-button group with current
 * and total counters and a to-top button, the error, loading and retry views, and a sort bar.
 * Every member is a getter.
 */
package com.selmelor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selmelor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.selmelor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexHomeListViews {
    Activity getCurrentActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * Returns the category id itself, not a view.
     */
    String getCategoryId();

    SwipeToLoadLayout getSwipeLoadLayout();

    GridLayoutManager getGridLayoutManager();

    /**
     * These float-button getters share names with the static getters on IndexHomeFragment, which
     * does not implement this interface.
     */
    RelativeLayout getFloatButtonLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnCurrentNum();

    TextView getFloatBtnTotalNum();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderByView();

    Button getRetryButton();

    View getDividerView();

}

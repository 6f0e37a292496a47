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

/**
 * Accessors for the views of a home goods list. Implementers return their own view instances.
 */
public interface IndexHomeListViews {
    Activity getCurrentActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * Returns the keyword string itself, not a view.
     */
    String getSearchKeyword();

    SwipeToLoadLayout getSwipeLoadLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getTitleLayout();

    LinearLayout getFilterLayout();

    TextView getPrimaryText();

    TextView getSecondaryText();

    LinearLayout getOrderLayout();

    LinearLayout getPriceLayout();

    LinearLayout getSalesLayout();

    GoodsListOrderByView getOrderByView();

    Button getRetryButton();

    View getDividerView();

}

/*
 * A smaller contract for a recycler-based page: its activity, a plain RecyclerView with a
 * GridLayoutManager, its SwipeToLoadLayout, the floating-button views and a divider. reloadData is
 * the only member that asks the implementation to do work rather than return something.
 */
package com.selmelor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface IndexHomeRecyclerViews {
    Activity getCurrentActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnCurrentNum();

    TextView getFloatBtnTotalNum();

    LinearLayout getFloatToTopLayout();

    View getDividerView();

    void reloadData();

    GridLayoutManager getGridLayoutManager();

}

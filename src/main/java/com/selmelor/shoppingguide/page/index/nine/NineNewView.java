/*
 * View contract the 9.9 page gives its presenter: the host activity, the child fragment manager,
 * the navigation list, the tab strip, the pager, the pull-to-refresh layout, the indicator base,
 * and the loading and error layouts with their retry button.
 */
package com.selmelor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selmelor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Description : 九块九页面视图
 */
public interface NineNewView {

    Activity getHostActivity();

    FragmentManager getChildManager();

    RecyclerView getNavigationRecycler();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    FrameLayout getIndicatorBase();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}

/*
 * Gives the flash-sale presenter the host activity and a fragment manager for the round pages. It
 * also exposes the pager with its round indicator, and the loading and error layouts with their
 * reload button.
 */
package com.selmelor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selmelor.shoppingguide.ui.widget.HackyViewPager;
import com.selmelor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * 咚咚抢页面视图
 */
public interface IndexDdqView {

    Activity getHostActivity();

    FragmentManager getChildManager();

    HackyViewPager getViewPager();

    RelativeLayout getTabBackground();

    RecyclerIndicatorView getRecIndicatorView();

    LinearLayout getLinearLoading();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();
}

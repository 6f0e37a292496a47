/*
 * The view contract that IndexHomeFragment implements and hands to TodayClassifyPresenter as this
 * in initPresenter. The fragment answers each getter with its bound or static views. Those views
 * are null before inflation and after onDestroyView.
 */
package com.selmelor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmelor.shoppingguide.ui.widget.DragFloatView;
import com.selmelor.shoppingguide.ui.widget.HackyViewPager;
import com.selmelor.shoppingguide.ui.widget.MyGridView;
import com.selmelor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 首页今日上新-视图
 *
 */
public interface IndexHomeViewHost {

    MyGridView getTodayDeployGrid();

    TextView getSearchKeywordView();

    ImageView getFloatContentImage();

    DragFloatView getDragFloatView();

    View getCutLineIndicatorView();

    Activity getHostActivity();

    /**
     * The fragment returns getChildFragmentManager(), not the activity's manager.
     */
    FragmentManager getChildManager();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getFloatCloseLayout();
}

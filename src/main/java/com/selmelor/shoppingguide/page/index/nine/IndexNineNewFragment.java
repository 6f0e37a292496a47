/*
 * Shows a page made of a navigation list, a tab strip over a ViewPager, and loading and error
 * views, all handed to a NineNewPresenter through the NineNewView getters. inflateViews builds
 * rootView and stores the swipe, coordinator and AppBar views in static fields. onCreateView then
 * binds the @Bind fields, and initViews adds the tab strip, finds the float-button views and ties
 * pull-to-refresh to the AppBar offset. initViews marks the page prepared and calls lazyLoad,
 * which asks the presenter for data when the page is visible and the ViewPager still has no
 * adapter. onDestroyView releases both the bound and the static views.
 */
package com.selmelor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app499115.R;
import com.selmelor.shoppingguide.page.index.nine.presenter.NinePresenterContract;
import com.selmelor.shoppingguide.page.index.nine.presenter.NineNewPresenter;
import com.selmelor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.selmelor.shoppingguide.ui.widget.HackyViewPager;
import com.selmelor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.selmelor.shoppingguide.util.PageStatistics;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Description : 九块九新模块首页
 */

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, NineNewView {

    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;


    /**
     * These views are static, so they are shared by every instance. Each inflateViews/initViews
     * call overwrites them, and they keep pointing at the most recently inflated views until
     * onDestroyView clears them. Other classes reach them through the static getters below.
     */
    public static SwipeToLoadLayout swipeToLoadLayout; //下拉刷新控件
    private static RelativeLayout floatButton;  //悬浮按钮
    private static LinearLayout floatBtnNumLayout;  //浮动按钮数字
    private static LinearLayout floatToTopLayout;   //浮动按钮置顶
    private static TextView floatBtnCurrentNum;   //浮动按钮当前数
    private static TextView floatBtnTotalNum; //浮动按钮总数

    private CustomTabLayout tabLayout; //TAB

    /**
     * presenter is assigned in initPresenter, and lazyLoad and onRefresh call it, so initPresenter
     * has to run before either of them.
     */
    NinePresenterContract presenter; //presenter


    /**
     * Assigned in inflateViews, which has to run before initViews because initViews uses
     * appBarLayout and swipeToLoadLayout.
     */
    public static CoordinatorLayout coordinatorLayout; //协调控件
    public static AppBarLayout appBarLayout; //AppBar控件
    public static int verticalOffset = 0; //AppBar偏移量

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatButton() {
        return floatButton;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }


    /**
     * Returns false for KEYCODE_BACK and true for every other key code; for example, KEYCODE_BACK
     * gives false and KEYCODE_MENU gives true.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        boolean flag = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                flag = false;
                break;
            default:
                flag = true;
                break;
        }
        return flag;
    }

    /**
     * 创建带 tag 参数的实例
     */
    public static IndexNineNewFragment newInstance(String tag) {
        // The tag is stored under the key "tag" in the arguments Bundle, which Android keeps with
        // the fragment when it is recreated, unlike a constructor parameter.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initPresenter() {
        presenter = new NineNewPresenter(this);
    }

    @Override
    protected void lazyLoad() {

        // Both flags must be true; isPrepared is set at the end of initViews, so a call made
        // before the views exist does nothing.
        if (isVisible && isPrepared) {
            try {
                // Once the pager has an adapter, later calls skip loading, so becoming visible
                // again does not request data a second time.
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
            }
        }
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name is the class's simple name plus "_九块九". onInvisible only ends the page when
        // isCreated, which keeps start and end paired.
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + "九块九");
        PageStatistics.recordPageView(getContext(), "9块9");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isCreated) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the eight @Bind fields from the view returned by the base class, which must
        // contain all of their ids.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        // tabLayout is not a bound field; initViews finds it inside the inflated tab layout, so
        // this returns null before initViews runs.
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }


    @Override
    protected void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflating with the parent but with attachToRoot false gives the view layout params from
        // indicatorBase, and the next line then adds it explicitly.
        View view = inflater.inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false);
        indicatorBase.addView(view);
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSizes(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Refresh starts disabled and turns on only when the AppBar offset listener first reports
        // an offset of 0 or more.
        swipeToLoadLayout.setRefreshEnabled(false);

        // rootView comes from inflateViews, so these lookups depend on inflateViews having run
        // first.
        floatButton = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnCurrentNum = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnTotalNum = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        // 只有 AppBar 完全展开时才允许下拉刷新
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // AppBarLayout reports 0 when fully expanded and negative values as it collapses,
                // so 0 enables refresh and -120 disables it. The offset is also kept in the public
                // static verticalOffset.
                IndexNineNewFragment.verticalOffset = offset;
                if (IndexNineNewFragment.verticalOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });

        // isPrepared has to be set before lazyLoad runs, or the check there would skip the load.
        isPrepared = true;
        lazyLoad();
    }


    @Override
    public Activity getHostActivity() {
        return mActivity;
    }


    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public FragmentManager getChildManager() {
        // Gives the NineNewView user this fragment's child FragmentManager, so fragments it adds
        // are nested in this fragment rather than in the activity.
        return getChildFragmentManager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call, every @Bind field is null, so later presenter calls to getViewPager and
        // similar getters return null. The static views are cleared too, so they keep no view tree.
        ButterKnife.unbind(this);
        swipeToLoadLayout = null;
        floatButton = null;
        floatBtnNumLayout = null;
        floatToTopLayout = null;
        floatBtnCurrentNum = null;
        floatBtnTotalNum = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public void onRefresh() {
        // Runs when the user pulls to refresh, which the offset listener allows only while the
        // AppBar is fully expanded; the presenter does the reload.
        presenter.refresh();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        // Returns the static view, so after onDestroyView this is null.
        return swipeToLoadLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

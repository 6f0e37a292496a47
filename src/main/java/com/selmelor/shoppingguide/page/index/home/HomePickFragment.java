/*
 * Shows the featured goods as a two-column grid and gives PickPresenter the views it drives.
 * newInstance stores a page name, which initViews reads for PageStatistics. initViews builds the
 * grid, marks the view prepared and calls loadData; on the first load that goes through
 * refreshData, and afterwards it only reports the last visible position. A pull-to-refresh reloads
 * the grid and calls into IndexHomeFragment and the hosting IndexActivity. The visibility
 * callbacks start and end page statistics and toggle isShowTop.
 */
package com.selmelor.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app499115.R;
import com.selmelor.shoppingguide.page.index.aindex.IndexActivity;
import com.selmelor.shoppingguide.page.index.home.presenter.PickPresenter;
import com.selmelor.shoppingguide.page.index.home.presenter.PickPresenterImpl;
import com.selmelor.shoppingguide.ui.fragment.base.BaseFragment;
import com.selmelor.shoppingguide.util.PageStatistics;
import com.selmelor.shoppingguide.util.common.LogUtil;
import com.selmelor.shoppingguide.util.recycler.HomeSpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * The featured tab. Like the category tab, it reads its floating controls through static
 * IndexHomeFragment methods.
 */
public class HomePickFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, IndexHomeRecyclerViews {

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;


    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private GridLayoutManager layoutManager;
    private PickPresenter presenter;

    private String pageName;//首页详情统计标题

    /**
     * isShowTop is true after loadData or onVisible and false after onInvisible.
     * isOtherBuyTimerStart and isRequested are set only in loadData. The lifecycle callbacks log
     * the first two flags.
     */
    private boolean isOtherBuyTimerStart = false;
    private boolean isShowTop = false;
    private boolean isRequested = false;


    public static HomePickFragment newInstance(String pageName) {

        Bundle bundle = new Bundle();
        // A null page name is stored as null, and initViews then leaves pageName null.
        bundle.putString("page_name", pageName);
        HomePickFragment homePickFragment = new HomePickFragment();
        homePickFragment.setArguments(bundle);
        return homePickFragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtil.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);

    }


    @Override
    protected void onInvisible() {

        LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);

        super.onInvisible();
        // Cleared after super.onInvisible and before the page-end reports, whether or not those
        // reports run.
        isShowTop = false;

        // The page end is reported only when hasBeenVisible is set and mActivity is present,
        // because StatService needs its application context.
        if (hasBeenVisible) {
            if (mActivity != null) {
                // 自定义事件统计：退出页面
                StatAgent.onPageEnd();
                //百度自定义事件结合
                StatService.onPageEnd(mActivity.getApplicationContext(), "首页");
            }
        }
    }

    // 懒加载：页面可见且控件已初始化时才加载数据
    @Override
    protected void loadData() {
        if (isVisibleToUser && isViewPrepared) {
            // Position 1 is set first and, on a later visit, replaced by the last visible item.
            // The three flags are set on every call that passes the check.
            presenter.updateCurrentPosition(1);
            isOtherBuyTimerStart = true;
            isRequested = true;
            isShowTop = true;
            // A null adapter means nothing has loaded yet, so refreshData builds it. Otherwise
            // only the position is passed on: 9 when item 9 is the last one visible.
            if (recyclerNewsArrival.getAdapter() == null) {
                //初始化recyclerView相关数据以及下拉刷新请求
                presenter.refreshData();
            } else {
                presenter.updateCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }

    }

    @Override
    protected void initViews() {
        // getArguments() must be non-null here, so the fragment must come from newInstance or
        // carry the same key.
        pageName = getArguments().getString("page_name");

        // 两列网格布局
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);

        recyclerNewsArrival.addItemDecoration(new HomeSpaceItemDecoration(getActivity().getApplicationContext(), 5));


        // isViewPrepared must be set before loadData so that its check can pass if the tab is
        // already visible.
        isViewPrepared = true;
        loadData();

        // The refresh listener is attached after loadData has run, so the first load goes through
        // refreshData and not through onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);


    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its view and reads widgets through the getters
        // below.
        presenter = new PickPresenterImpl(this);
    }

    @Override
    public Activity getCurrentActivity() {
        return mActivity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        // The floating controls belong to IndexHomeFragment and are read through its static
        // getters, the same ones HomeCategoryFragment uses.
        return IndexHomeFragment.getFloatButtonLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexHomeFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatBtnCurrentNum() {
        return IndexHomeFragment.getFloatBtnCurrentNum();
    }

    @Override
    public TextView getFloatBtnTotalNum() {
        return IndexHomeFragment.getFloatBtnTotalNum();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexHomeFragment.getFloatToTopLayout();
    }

    @Override
    public View getDividerView() {
        return IndexHomeFragment.getDividerView();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageScrollStateChanged(int id) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void reloadData() {
        // reloadData is handed entirely to IndexHomeFragment.resetClassifyList; this fragment's
        // grid is not touched here.
        IndexHomeFragment.resetClassifyList();
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        LogUtil.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);

        // All of the visible-side work waits for mActivity: without it, neither isShowTop nor any
        // page-start report is recorded.
        if (mActivity != null) {
            isShowTop = true;

            // 自定义事件统计：进入页面
            StatAgent.onPageStart("首页列表_精选");
            //百度自定义事件结合
            StatService.onPageStart(mActivity.getApplicationContext(), "首页");
            // Only PageStatistics uses pageName from the arguments; the StatAgent and StatService
            // start calls use fixed labels.
            PageStatistics.recordPageView(getContext(), pageName);
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the classify list, this grid and the host screen. The object
        // returned by getActivity() must be an IndexActivity, or the cast throws ClassCastException.
        IndexHomeFragment.reloadClassifyList();
        presenter.refreshData();
        IndexActivity indexActivity = (IndexActivity) getActivity();
        // Both host calls run after the grid refresh has been requested from the presenter.
        indexActivity.onHomeRefresh();
        indexActivity.refreshIndexData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    @Override
    public void onPause() {
        super.onPause();

        LogUtil.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }

}

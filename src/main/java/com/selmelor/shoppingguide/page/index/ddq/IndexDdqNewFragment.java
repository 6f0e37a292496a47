/*
 * Shows a paged screen with a tab indicator, loading and error panels and a floating button, and
 * hands its views to a presenter through the IndexDdqView accessors. The presenter is created in
 * initPresenter and asked to load in lazyLoad. lazyLoad loads only when the fragment is both
 * visible and prepared and the pager still has no adapter. inflateViews stores the floating
 * button, coordinator and app bar views in static fields so the static getters can reach them.
 * initViews then attaches an offset listener to that app bar and marks the fragment prepared.
 * Visibility changes report page start and end to statistics services, and onDestroyView drops the
 * view references.
 */
package com.selmelor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app499115.R;
import com.selmelor.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.selmelor.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.selmelor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.selmelor.shoppingguide.ui.widget.HackyViewPager;
import com.selmelor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.selmelor.shoppingguide.util.common.LogUtil;
import com.selmelor.shoppingguide.util.PageStatistics;
import com.xckj.stat.sdk.agent.StatAgent;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {

    /**
     * ButterKnife.bind fills these in onCreateView and unbind clears them in onDestroyView, so
     * they are null outside that span.
     */
    @Bind(R.id.viewpager) HackyViewPager viewpager;
    @Bind(R.id.relative_tab_bac) RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator) RecyclerIndicatorView recIndicator;
    @Bind(R.id.linear_loading) LinearLayout linearLoading;// 加载框
    @Bind(R.id.linear_error_reload) LinearLayout linearErrorReload;// 加载错误/失败框
    @Bind(R.id.image_error_reminder) ImageView imageErrorReminder;// 加载错误/失败背景图片
    @Bind(R.id.tv_error_reminder) TextView tvErrorReminder;// 加载错误/失败框描述
    @Bind(R.id.btn_error_reload) Button btnErrorReload;// 加载错误/失败按钮
    // 悬浮按钮
    private static RelativeLayout relativeFloatBtn;
    /**
     * These are static, so a second inflated instance replaces the first one's views, and
     * destroying either instance nulls them for both.
     */
    private static LinearLayout linearFloatBtnNum, linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    /**
     * Static fields are overwritten by each inflateViews call, so they hold the most recently
     * inflated instance's views and are null before any inflation and after onDestroyView.
     */
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    // 滚动的位置
    public static int scrollOffset = 0;
    /**
     * Null until initPresenter runs; if lazyLoad reaches loadData before then, the resulting
     * exception is caught and logged.
     */
    private IndexDdqPresenter presenter;

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    /**
     * 判断按键
     */
    public static boolean isNotBackKey(int keyCode,
                                    KeyEvent event) {
        // Only KEYCODE_BACK gives false; for example, KEYCODE_MENU falls through and gives true.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
        }
        return true;
    }

    public static IndexDdqNewFragment newInstance(String tag) {
        // The tag is kept under the "tag" argument key, so it stays with the fragment's arguments
        // when the fragment is recreated.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // 判断页面是否可视及是否初始化完成，防止数据空指针
        if (isVisible && isPrepared) {
            try {
                // 没有数据时加载数据
                if (viewpager.getAdapter() == null && viewpager != null) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                LogUtil.log("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Page start goes to three statistics services under the same page name on every change to
        // visible.
        StatService.onPageStart(getActivity(), "咚咚抢");
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + "咚咚抢");
        PageStatistics.recordPageView(getContext(), "咚咚抢");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page end is reported only when isCreated is set, although page start is always reported
        // on resume.
        if (isCreated) {
            StatService.onPageEnd(getActivity(), "咚咚抢");
            StatAgent.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class builds the view, and binding afterwards fills the @Bind fields from it,
        // so those fields stay null until this line runs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews() {
        // 记录滚动位置
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout,
                             int verticalOffset) {
                scrollOffset = verticalOffset;
            }
        });
        // Must be set before lazyLoad, or the prepared check blocks the first load.
        isPrepared = true;
        // 初始化 懒加载
        lazyLoad();
    }

    @Override
    protected void inflateViews(LayoutInflater inflater,
                                ViewGroup container,
                                Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated tree is stored in rootView and not added to
        // container here.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, then the static views, so they keep no view tree.
        ButterKnife.unbind(this);
        relativeFloatBtn = null;
        linearFloatBtnNum = linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        // mActivity is inherited from the base fragment class.
        return mActivity;
    }

    @Override
    public FragmentManager getChildManager() {
        // Returns the manager scoped to this fragment rather than the activity's manager.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getRecIndicatorView() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }
}

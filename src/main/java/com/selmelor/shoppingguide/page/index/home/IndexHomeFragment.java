/*
 * Hosts the home page's category pager: a tab strip over a HackyViewPager, a drop-down grid whose
 * positions map to pager pages, search and footprint entries, an error-reload panel and floating
 * buttons. inflateViews stores some views in static fields, onCreateView binds the @Bind fields,
 * and initViews wires them up. In initViews, the TodayClassifyPresenter created by initPresenter
 * loads categories, builds the pager and loads the floating ad. toggleTodayPop drives the
 * drop-down, with popState 0 for closed and 1 for open. Static entry points reload categories,
 * apply a pending push jump and route the back key while the view exists, and onDestroyView clears
 * both the bound and the static references.
 */
package com.selmelor.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app499115.R;
import com.selmelor.shoppingguide.model.db.Today_Classify;
import com.selmelor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.selmelor.shoppingguide.page.index.aindex.IndexActivity;
import com.selmelor.shoppingguide.page.index.home.presenter.TodayClassifyPresenter;
import com.selmelor.shoppingguide.store.push.CategoryIdStore;
import com.selmelor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.selmelor.shoppingguide.ui.widget.DragFloatView;
import com.selmelor.shoppingguide.ui.widget.HackyViewPager;
import com.selmelor.shoppingguide.ui.widget.MyGridView;
import com.selmelor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.selmelor.shoppingguide.util.PageStatistics;
import com.selmelor.shoppingguide.util.common.LogUtil;
import com.selmelor.shoppingguide.util.common.ScreenUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.List;

/**
 * 首页-今日上新
 *
 */
public class IndexHomeFragment extends BaseChildFragment implements IndexHomeViewHost, View.OnClickListener {
    private CustomTabLayout tabLayout;
    /**
     * Told true in onVisible and false in onInvisible; both calls are skipped while it is null.
     */
    private PageVisibilityListener visibilityListener;
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvTitleSearchDesc;
    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.tab)
    FrameLayout tab;
    /**
     * Static so the static handlePushJump can reach it. It is assigned in inflateViews, so
     * ButterKnife's unbind never clears it; onDestroyView does.
     */
    public static HackyViewPager viewPager;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick;
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;

    /**
     * Static so the static toggleTodayPop and handleBackKey can reach them. They hold the views
     * from the most recent inflateViews call and are null before it and after onDestroyView.
     */
    private static LinearLayout todayPopLayout;
    private static ImageView todayDeployImage;
    private static MyGridView todayDeployGrid;
    private static Animation deployRotateAnimation;
    private static Animation popGridAnimation;
    private static Animation popLayoutDismissAnimation;
    private static TextView todayChoseTypeText;
    private static View popCloseView;
    /**
     * 0 while the drop-down is closed and 1 while it is open. toggleTodayPop sets it, initViews
     * resets it to 0 for each new view, and the deploy click branches on it. It drops to 0 as soon
     * as a close starts, before the dismiss animation has hidden the layout.
     */
    private static int popState;
    /**
     * Set by handlePushJump and reset to false in onDestroyView.
     */
    public static boolean todayPopShown = false;

    // ------------------------------ 悬浮按钮 start -------------------------------
    private static RelativeLayout floatButtonLayout;    // float
    private static View cutLineView;     // float line
    private static LinearLayout floatBtnNumLayout;
    private static TextView floatBtnCurrentNum;
    private static TextView floatBtnTotalNum;
    private static LinearLayout floatToTopLayout;

    /**
     * These float-button views are exposed statically and return null until inflateViews has run
     * and after onDestroyView.
     */
    public static View getDividerView() {
        return cutLineView;
    }

    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static TextView getFloatBtnCurrentNum() {
        return floatBtnCurrentNum;
    }

    public static TextView getFloatBtnTotalNum() {
        return floatBtnTotalNum;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    // ------------------------------ 悬浮按钮 end -------------------------------

    private static TodayClassifyPresenter classifyPresenter;
    private static LinearLayout titleTodayNewLayout;

    public static void reloadClassifyList() {
        classifyPresenter.loadClassifyList();
    }

    /**
     * Runs the same presenter steps as initViews, in the same order: initData, then loading, then
     * initPager. It leaves out the floating ad.
     */
    public static void resetClassifyList() {
        classifyPresenter.initData();
        classifyPresenter.loadClassifyList();
        classifyPresenter.loadClassifyList();
        classifyPresenter.initPager();
    }

    /**
     * 处理Push跳转
     */
    public static void handlePushJump() {
        todayPopShown = todayPopLayout != null && IndexActivity.pushJumpPending;
        if (todayPopShown) {
            toggleTodayPop(false);
            List<Today_Classify> todayClassifyList = TodayClassifyPresenter.todayClassifyList;
            LogUtil.log("push-todayClassifyList-->" + todayClassifyList.size());
            int currentPage = 0;
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String categoryId = CategoryIdStore.getCategoryId();
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    if (("" + todayClassifyList.get(i).getCid()).equals(categoryId)) {
                        currentPage = i;
                    }
                }
            }
            LogUtil.log("push-currentPage-->" + currentPage);
            // Cleared before the scroll so a repeated call does not jump again until
            // pushJumpPending is set anew.
            IndexActivity.pushJumpPending = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * Closes the drop-down, then smooth-scrolls to page i. Grid taps and the pick tab both come
     * through here.
     */
    private void selectPage(int i) {
        toggleTodayPop(false);
        viewPager.setCurrentItem(i, true);
    }

    /**
     * Returns true when back closed the open drop-down, and false when back had nothing to close.
     * Any other key code also returns true. A back key dereferences todayPopLayout, so this only
     * works between inflateViews and onDestroyView.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (todayPopLayout.isShown()) {
                // pop显示状态下,back收起pop
                toggleTodayPop(false);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    /**
     * The presenter fills the grid, then a tap at position n selects pager page n, so the grid's
     * order has to match the pager's page order. The tap also hides the floating buttons.
     */
    private void setupTodayGrid() {
        classifyPresenter.setupDeployGrid();

        todayDeployGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                floatButtonLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Records a stat event, closes the drop-down, and leaves the navigation to the presenter's
     * toSearch.
     */
    private void openSearchPage() {
        StatAgent.onEvent(mActivity, "linear_click_index_to_search", "index_to_search");
        toggleTodayPop(false);
        classifyPresenter.toSearch();
    }

    /**
     * Records a stat event, closes the drop-down, and starts BrowseGoodsActivity from the host
     * activity.
     */
    private void openFootprint() {
        StatAgent.onEvent(mActivity, "linear_click_index_to_foot", "index_to_foot");
        toggleTodayPop(false);
        // 打开浏览足迹界面
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * The tag goes into the arguments under the key "tag"; nothing in this class reads it back.
     */
    public static IndexHomeFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opening restarts the deploy icon's rotation from 0 to 180 degrees, shows the layout with the
     * grid's show animation, and hides the floating buttons. Closing runs only if the layout is on
     * screen, so a second close does nothing. It turns the icon from 180 to 360 and plays the
     * grid's dismiss animation, whose listener hides the label at the start and the whole layout
     * only at the end.
     */
    private static void toggleTodayPop(boolean doOpen) {
        if (doOpen) {
            // ---- open pop ---
            deployRotateAnimation.reset();
            deployRotateAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.anim_rorate_deploy_0_180);
            todayDeployImage.startAnimation(deployRotateAnimation);

            todayPopLayout.setVisibility(View.VISIBLE);

            popGridAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.anim_pop_rdgp_show);
            todayDeployGrid.startAnimation(popGridAnimation);
            todayChoseTypeText.setVisibility(View.VISIBLE);

            popState = 1;
            floatButtonLayout.setVisibility(View.GONE);
        } else {
            if (todayPopLayout.isShown()) {
                // ---- close pop ---
                deployRotateAnimation.reset();
                deployRotateAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.anim_rorate_deploy_180_360);
                todayDeployImage.startAnimation(deployRotateAnimation);

                popGridAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.anim_pop_rdgp_dismiss);
                todayDeployGrid.startAnimation(popGridAnimation);

                popLayoutDismissAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.anim_pop_layout_dismiss);
                popGridAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        todayChoseTypeText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        popCloseView.setClickable(true);
                        todayPopLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                popState = 0;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }

    /**
     * Passes this fragment to the presenter as its view host. initViews calls the presenter, so
     * this has to run before it.
     */
    @Override
    public void initPresenter() {
        classifyPresenter = new TodayClassifyPresenter(this);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Paired with StatAgent.onPageEnd in onInvisible, which is sent only once isCreated is
        // set.
        StatAgent.onPageStart(getClass().getSimpleName() + "_首页");
        PageStatistics.recordPageView(getContext(), "首页");

        LogUtil.log("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }

        if (isCreated) {
            StatAgent.onPageEnd();
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    /**
     * Returns the static grid from inflateViews, which is null before that runs and after
     * onDestroyView.
     */
    @Override
    public MyGridView getTodayDeployGrid() {
        return todayDeployGrid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // ButterKnife.bind has to follow super.onCreateView because it searches the returned view
        // for every @Bind id, and a missing id throws.
        View mContentView = super.onCreateView(inflater, group, bundle);
        ButterKnife.bind(this, mContentView);
        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return mContentView;
    }

    @Override
    public TextView getSearchKeywordView() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public ImageView getFloatContentImage() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getCutLineIndicatorView() {
        return viewCutLineIndicator;
    }

    /**
     * Wires the bound and static views, calling methods on tab, popCloseView, viewPager and the
     * presenter without null checks. inflateViews, the ButterKnife binding and initPresenter must
     * all have run first.
     */
    @Override
    protected void initViews() {

        // tab
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSizes(14.0F, 14.0F);
        // The strip's scroll offset is the dp2px result for 28dp, negated.
        int tabOffset = -ScreenUtil.dp2px(28.0);
        tabLayout.setScrollOffset(tabOffset);

        // The presenter steps run in this order here and in resetClassifyList; here loadFloatAd
        // follows.
        classifyPresenter.initData();
        classifyPresenter.loadClassifyList();
        classifyPresenter.initPager();
        classifyPresenter.loadFloatAd();

        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);

        // popState is static and may still hold 1 from an earlier view, so each new view starts
        // out closed.
        popState = 0;
        // Tapping either the close target or the pop layout itself closes the drop-down.
        popCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);
            }
        });
        todayPopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh 0-to-180 rotation is attached before branching, so toggleTodayPop always
                // has an animation to reset. It is only set, not started, and the open branch
                // replaces it again.
                deployRotateAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.anim_rorate_deploy_0_180);
                todayDeployImage.setAnimation(deployRotateAnimation);

                // The grid is filled again on each open, so it reflects the presenter's current
                // categories.
                if (popState == 0) {
                    // setup today grid
                    setupTodayGrid();
                    // ---- open pop ---
                    toggleTodayPop(true);
                } else if (popState == 1) {
                    // ---- close pop ---
                    toggleTodayPop(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Only the separate pick label changes here: it takes one colour while page 0 is
            // selected and another on every other page.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_goods_detail_name_lab));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_big_title));
                }
            }
        });

        linear_tab_pick.setOnClickListener(new View.OnClickListener() {//精选标签的点击监听
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start, then goes to page 0.
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        rootView = inflater.inflate(R.layout.fragment_index_home, group, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);

        todayPopLayout = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        todayDeployImage = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        todayDeployGrid = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        todayChoseTypeText = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        popCloseView = rootView.findViewById(R.id.view_pop_close);

        floatBtnCurrentNum = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnTotalNum = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatButtonLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        titleTodayNewLayout = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        cutLineView = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public FragmentManager getChildManager() {
        return getChildFragmentManager();
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        // The @Bind fields are released here, and so are the static views from inflateViews and the
        // presenter that holds this fragment.
        super.onDestroyView();
        ButterKnife.unbind(this);
        viewPager = null;
        todayPopLayout = null;
        todayDeployImage = null;
        todayDeployGrid = null;
        todayChoseTypeText = null;
        popCloseView = null;
        floatBtnCurrentNum = floatBtnTotalNum = null;
        floatBtnNumLayout = floatToTopLayout = null;
        floatButtonLayout = null;
        titleTodayNewLayout = null;
        cutLineView = null;
        classifyPresenter = null;
        // 释放类别标记参数
        CategoryIdStore.setCategoryId("-1");

        todayPopShown = false;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    /**
     * Only the search bar and the footprint entry are registered with this listener in initViews;
     * any other id falls through.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //搜索
            case R.id.linear_title_search_bac:
                openSearchPage();
                break;
            //足迹
            case R.id.linear_title_foot:
                openFootprint();
                break;
            default:
                break;
        }
    }

    /**
     * Receives true from onVisible and false from onInvisible.
     */
    public interface PageVisibilityListener {
        public void onVisibilityChanged(boolean isVisible);
    }
}

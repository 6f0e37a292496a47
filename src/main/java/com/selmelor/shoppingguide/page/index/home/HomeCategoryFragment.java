/*
 * Shows one goods category as a two-column grid that loads lazily, and gives CategoryPresenter the
 * views it drives. initRootView reads the newInstance arguments into categoryId and categoryName,
 * and onCreateView binds the layout fields. initViews builds the grid, attaches the refresh
 * listener, marks the view prepared and calls loadData. loadData acts only when the tab is both
 * visible and prepared: on the first load it builds the adapter and requests goods, and after that
 * it only reports the last visible position. The visibility callbacks start and end page
 * statistics under categoryName.
 */
package com.selmelor.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app499115.R;
import com.selmelor.shoppingguide.page.index.home.presenter.CategoryPresenter;
import com.selmelor.shoppingguide.page.index.home.presenter.CategoryPresenterImpl;
import com.selmelor.shoppingguide.ui.fragment.base.BaseFragment;
import com.selmelor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.selmelor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.selmelor.shoppingguide.util.PageStatistics;
import com.selmelor.shoppingguide.util.common.LogUtil;
import com.selmelor.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * One category tab shown as a two-column goods grid. It implements the view interface that
 * CategoryPresenter drives. It hands out its own bound views, plus the floating controls of
 * IndexHomeFragment.
 */
public class HomeCategoryFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, IndexHomeListViews {

    private String categoryId = "";
    /**
     * Used as the page name for StatService and PageStatistics, and appended to the StatAgent
     * label in onVisible.
     */
    private String categoryName = "";
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Created in initViews. loadData reads the last visible position from it, and the presenter
     * gets it through getGridLayoutManager, so it is null before initViews runs.
     */
    private GridLayoutManager layoutManager;
    /**
     * Set by initPresenter. loadData and onRefresh call it without a null check, so initPresenter
     * must run before either of them.
     */
    private CategoryPresenter presenter;

    /**
     * fragment实例化方法
     */
    public static HomeCategoryFragment newInstance(String categoryName, int categoryId) {

        Bundle bundle = new Bundle();
        // Both values are stored as strings. Appending "" turns the int id into its decimal text,
        // so 12 becomes "12"; a null name is stored as the text "null".
        bundle.putString("category_id", categoryId + "");
        bundle.putString("category_name", categoryName + "");
        HomeCategoryFragment homeCategoryFragment = new HomeCategoryFragment();
        homeCategoryFragment.setArguments(bundle);
        return homeCategoryFragment;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        // The page end is reported only when hasBeenVisible is set. StatService gets categoryName
        // as the page name, the same one onVisible passes to onPageStart.
        if (hasBeenVisible) {
            StatAgent.onPageEnd();
            StatService.onPageEnd(mActivity.getApplicationContext(), categoryName);
        }
    }

    @Override
    protected void loadData() {
        // A call with either flag false does nothing, so the load happens only once the tab is
        // visible and its views are prepared.
        if (isVisibleToUser && isViewPrepared) {
            // Position 1 is reported first; on a later visit it is then replaced by the last
            // visible item.
            presenter.updateCurrentPosition(1);
            // A null adapter means this tab has not loaded yet, so the presenter builds the
            // adapter and listeners and requests the list with code 70002. Otherwise the list is
            // kept and only the position is updated: if item 17 is the last visible one, the
            // presenter gets 17.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initAdapter();
                presenter.initListeners();
                presenter.requestGoodsList(70002);
            } else {
                presenter.updateCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }

    }

    @Override
    protected void initViews() {

        // 两列网格布局
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(),10005,5));
        // Refresh gestures go to onRefresh, which requests the list with code 70001.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // The flag is set before loadData so that its check can pass when the tab is already
        // visible.
        isViewPrepared = true;
        loadData();

    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its view and reads widgets through the getters
        // below.
        presenter = new CategoryPresenterImpl(this);
    }

    @Override
    public Activity getCurrentActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        // It is "" when the bundle had no id.
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        // The floating controls are not in this fragment's layout. They come from static getters
        // on IndexHomeFragment, the same ones HomePickFragment uses.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields stay null until this bind runs. ButterKnife.unbind in onDestroyView() clears them
        // again.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexHomeFragment.getFloatToTopLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        // This getter and the next three return this fragment's own bound views, which are null
        // outside the span from onCreateView to onDestroyView.
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public View getDividerView() {
        return IndexHomeFragment.getDividerView();
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // StatAgent gets a prefixed label that ends in categoryName, while StatService and
        // PageStatistics get categoryName alone.
        StatAgent.onPageStart("首页列表_" + categoryName);
        StatService.onPageStart(mActivity.getApplicationContext(), categoryName);
        PageStatistics.recordPageView(getContext(), categoryName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // getArguments() must be non-null here, so the fragment must be created through
        // newInstance or be given the same argument keys.
        String bindId = getArguments().getString("category_id");
        if (!TextUtils.isEmpty(bindId)) {
            categoryId = bindId;
        }
        // The name follows the same rule as the id: an empty or missing value keeps the default.
        String bindName = getArguments().getString("category_name");
        if (!TextUtils.isEmpty(bindName)) {
            categoryName = bindName;
        }
        LogUtil.log("IndexTodayCategoryFragment_initRootView--categoryID-->" + categoryId );
        LogUtil.log("IndexTodayCategoryFragment_initRootView--categoryName-->" + categoryName );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // A refresh asks the presenter for the list again with code 70001, not the 70002 that
        // loadData uses on the first load.
        presenter.requestGoodsList(70001);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

}

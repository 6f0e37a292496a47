/*
 * Shows the search page: a keyword header, a related-word list and hot, category and history tag
 * groups, all handed to a DtkSearchPresenter through getter methods. initRootView inflates the
 * layout, onCreateView binds the views, initPresenter builds the presenter, and initViews wires
 * the back button, marks the view prepared and calls loadData. loadData runs the presenter's view
 * setup and first load only once, while the page is visible and its view is ready; each onResume
 * afterwards asks the presenter to refresh. setKeyword puts a word into both keyword views and
 * starts a search through the presenter.
 */
package com.selmelor.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app499115.R;
import com.selmelor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selmelor.shoppingguide.page.search.presenter.DtkSearchPresenter;
import com.selmelor.shoppingguide.page.search.presenter.DtkSearchPresenterImpl;
import com.selmelor.shoppingguide.ui.fragment.base.BaseFragment;
import com.selmelor.shoppingguide.ui.widget.CleanableEditText;
import com.selmelor.shoppingguide.util.system.KeyboardUtils;
import com.xckj.stat.sdk.agent.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Class: 搜索页面
 *
 */

public class DtkSearchFragment
        extends BaseFragment
        implements OnLoadMoreListener,
        OnItemClickListener,
        DtkSearchView{

    /**
     * Built in initPresenter and called without null checks from onResume, loadData and
     * setKeyword, so it must exist before any of them runs.
     */
    private DtkSearchPresenter presenter;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;

    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch;

    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;

    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;

    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList;
    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList;
    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;
    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory;
    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList;
    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;

    /**
     * Becomes true after the first presenter setup and load, and this class never resets it, so
     * the setup runs once per fragment instance.
     */
    private boolean initialized = false;

    /**
     * The key is stored in the arguments bundle under "category_tag".
     */
    public static DtkSearchFragment newInstance(String key){

        Bundle args = new Bundle();
        args.putString("category_tag", key);
        DtkSearchFragment fragment = new DtkSearchFragment();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Page name reported to StatAgent.onPageStart when the page becomes visible.
     */
    private static String tag = DtkSearchFragment.class.getSimpleName();

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the result is kept in rootView.
        rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding after super.onCreateView fills the @Bind fields from the returned view; until
        // then, and after onDestroyView, they are null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the presenter on every resume, including the first, so the presenter must exist by
        // then.
        presenter.refreshData();
    }

    @Override
    protected void onInvisible() {
        // Ends the statistics page only once the page has been visible.
        super.onInvisible();
        if (hasBeenVisible){
            StatAgent.onPageEnd();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        StatAgent.onPageStart(tag);
    }


    // Loads the page content only once, after the view exists and is visible
    @Override
    protected void loadData() {
        if (isVisibleToUser && isViewPrepared && !initialized) {
            // The presenter's view setup runs before its first data load, so the loaded data has
            // prepared widgets to go into.
            presenter.initViews();
            presenter.loadData();
            initialized = true;
        }
    }

    @Override
    protected void initViews() {

        // Hides the soft keyboard from the edit field, then finishes the host activity; the null
        // check covers a click after unbind.
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edtSearchKeyword != null) {
                    KeyboardUtils.hideSoftInput(edtSearchKeyword, 0);
                }
                mActivity.finish();
            }
        });

        // The flag is set after the listener is wired, and loadData then runs at once if the page
        // is already visible.
        isViewPrepared = true;
        loadData();
    }

    @Override
    public void initPresenter() {
        presenter = new DtkSearchPresenterImpl(this);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 获取搜索关键词
     *
     * @return String
     */
    public String getKeyword() {
        // Returns the edit text trimmed, or "" when the views are unbound; "  bag " gives "bag".
        String keyword = "";
        if (edtSearchKeyword != null) {
            keyword += edtSearchKeyword.getText().toString();
        }
        keyword = keyword.trim();
        return keyword;
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public Intent getActivityIntent() {
        // Dereferences mActivity without a check, so this is valid only while the fragment has its
        // host activity.
        return mActivity.getIntent();
    }

    @Override
    public CleanableEditText getEdtSearchKeyword() {
        return edtSearchKeyword;
    }


    @Override
    public LinearLayout getLinearSearchTvBac() {
        return linearSearchTvBac;
    }
    @Override
    public TextView getTvSearchKeyword() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getLinearRightIconSearch() {
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getLinearHotList() { return linearHotList; }
    @Override
    public LinearLayout getLinearCategoryList() { return linearCategoryList; }
    @Override
    public LinearLayout getLinearHistoryList() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHot() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchCategory() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHistory() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getLinearClearHistory() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getLayoutSearchWordRelative() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getListRelativeSearchWord() {
        return list_relative_search_word;
    }

    public void setKeyword(String keyword) {
        // Null and "" are rejected, but a string of spaces passes untrimmed. Views and presenter
        // are used without null checks. Example: "bag" shows "bag" in both views, sets the cursor
        // at offset 3 and calls searchWord with act 1 and name and description "bag".
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New word = new Goods_Search_Hot_New();
            word.setAct(1);
            word.setName(keyword);
            word.setDescribe(keyword);

            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            edtSearchKeyword.setSelection(keyword.length()); //将焦点定位到文字的末尾

            presenter.searchWord(word);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, which is why the back-button listener and getKeyword
        // check edtSearchKeyword for null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

/*
 * Views that DtkSearchPresenterImpl drives on the search page: the keyword box and its title
 * strip, the hot, category and history tag sections, the clear-history button and the suggestion
 * list.
 */
package com.selmelor.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmelor.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索页面视图
 */
public interface DtkSearchView {

    Activity getHostActivity();

    Intent getActivityIntent();

    CleanableEditText getEdtSearchKeyword();

    LinearLayout getLinearSearchTvBac();

    TextView getTvSearchKeyword();

    LinearLayout getLinearRightIconSearch();

    LinearLayout getLinearHotList();

    LinearLayout getLinearCategoryList();

    LinearLayout getLinearHistoryList();

    TagFlowLayout getFlowlayoutSearchHot();

    TagFlowLayout getFlowlayoutSearchCategory();

    TagFlowLayout getFlowlayoutSearchHistory();

    LinearLayout getLinearClearHistory();

    /**
     * The suggestion panel is shown only when a typed keyword gets a non-empty suggestion list,
     * and it is hidden after a search or when the box is emptied.
     */
    RelativeLayout getLayoutSearchWordRelative();

    ListView getListRelativeSearchWord();
}

/*
 * Views that AllSearchPresenterImpl reads on the all-network search page: the keyword box, the
 * title strip shown after a search, and the search button.
 */
package com.selmelor.shoppingguide.page.search;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmelor.shoppingguide.ui.widget.CleanableEditText;

/**
 * 全网搜页面视图
 */
public interface AllSearchView {

    Activity getHostActivity();

    CleanableEditText getEdtSearchKeyword();

    LinearLayout getLinearSearchTvBac();

    TextView getTvSearchKeyword();

    LinearLayout getLinearRightIconSearchAll();
}

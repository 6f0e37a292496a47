/*
 * Fetches the 9.9 categories and shows each one as a navigation label, a tab and a pager page
 * whose path limits goods to 9.9. loadData shows the loading layout, wires the retry button and
 * then calls refresh. refresh can also run alone, leaving the loading layout as it is. Answers are
 * ignored once the view has no pager, and done always runs before show.
 */
package com.selmelor.shoppingguide.page.index.nine.presenter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app499115.R;
import com.google.gson.reflect.TypeToken;
import com.selmelor.shoppingguide.model.db.Today_Classify;
import com.selmelor.shoppingguide.net.ApiClient;
import com.selmelor.shoppingguide.page.index.nine.GoodsPageFragment;
import com.selmelor.shoppingguide.page.index.nine.NineNewView;
import com.selmelor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * The 9.9 categories (nine/classify) in the navigation, the tab strip and the pager, one page of
 * goods up to 9.9 each.
 */
public class NineNewPresenter implements NinePresenterContract {
    private final NineNewView view;

    public NineNewPresenter(NineNewView view) {
        this.view = view;
    }

    @Override
    public void loadData(int requestCode) {
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        // The retry listener is set on every load and calls loadData again, so the loading layout
        // shows once more before the request.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(0);
            }
        });
        refresh();
    }

    @Override
    public void refresh() {
        ApiClient.get("nine/classify", new TypeToken<List<Today_Classify>>() {
        }.getType(), new ApiClient.Callback<List<Today_Classify>>() {
            @Override
            public void onSuccess(List<Today_Classify> result) {
                // A null pager is taken as a page whose views are gone.
                if (view.getViewPager() != null) {
                    done(false);
                    show(result);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (view.getViewPager() != null) {
                    // A failure keeps the pages from any earlier successful load and only switches
                    // the layouts.
                    done(true);
                }
            }
        });
    }

    private void done(boolean failed) {
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(failed ? View.VISIBLE : View.GONE);
    }

    private void show(List<Today_Classify> classifies) {
        List<String> names = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        for (Today_Classify classify : classifies) {
            names.add(classify.getName());
            // A category with cid 12 gives "goods?cid=12&max_price=9.9"; pages are keyed by this
            // path, so a category that is still present keeps its page.
            paths.add("goods?cid=" + classify.getCid() + "&max_price=9.9");
        }
        final ViewPager pager = view.getViewPager();
        GoodsPageFragment.showPages(pager, view.getChildManager(), names, paths);
        // The tab strip is bound again because showPages replaced the pager's adapter.
        view.getTabLayout().setViewPager(pager);
        RecyclerView navigation = view.getNavigationRecycler();
        // Each successful load gives the navigation a new horizontal layout manager and a new
        // label adapter built from the same names as the tabs.
        navigation.setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        navigation.setAdapter(new RecyclerIndicatorView.Labels(R.layout.item_nine_navigation, names,
                new RecyclerIndicatorView.OnLabelClickListener() {
                    @Override
                    public void onLabelClick(int position) {
                        // A label tap jumps to the page at the same index without animation.
                        pager.setCurrentItem(position, false);
                    }
                }));
    }
}

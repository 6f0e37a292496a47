/*
 * Loads one category's goods into the view's recycler, sorted by whatever the order-by view holds
 * when the request starts. initAdapter attaches the single adapter. initListeners sends a sort
 * change or a retry tap to a first-load request, and sends grid scrolling to the shared float
 * button. Each request takes a new number. Its answer reaches the adapter and the loading, error
 * and refresh layouts only if no later request was started and the view still has a recycler.
 */
package com.selmelor.shoppingguide.page.index.home.presenter;

import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.selmelor.shoppingguide.model.NormGoodsBean;
import com.selmelor.shoppingguide.net.ApiClient;
import com.selmelor.shoppingguide.page.index.home.IndexHomeListViews;
import com.selmelor.shoppingguide.ui.adapter.GoodsListAdapter;
import com.selmelor.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.List;

public class CategoryPresenterImpl implements CategoryPresenter {
    private final IndexHomeListViews view;
    /**
     * Created once and kept for the presenter's life; each successful answer replaces its list
     * rather than appending to it.
     */
    private final GoodsListAdapter adapter = new GoodsListAdapter();
    /** Counts the requests, so that only the latest one's answer is shown. */
    private int requests;

    public CategoryPresenterImpl(IndexHomeListViews view) {
        this.view = view;
    }

    @Override
    public void updateCurrentPosition(int position) {
        // The position is the count of items up to the last one in sight; the helper sets the
        // current/total numbers and which float layouts show.
        HomeFloatButton.show(view.getFloatButtonLayout(), view.getFloatBtnNumLayout(),
                view.getFloatBtnCurrentNum(), view.getFloatBtnTotalNum(), view.getFloatToTopLayout(),
                view.getRecyclerView(), position);
    }

    @Override
    public void initAdapter() {
        view.getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        view.getOrderByView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChanged(String sort) {
                // A new sort is loaded as a first load, so the loading layout covers the grid
                // while it comes in.
                requestGoodsList(70002);
            }
        });
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestGoodsList(70002);
            }
        });
        view.getRecyclerView().addOnScrollListener(new HomeFloatButton() {
            @Override
            void onPosition(int position) {
                updateCurrentPosition(position);
            }
        });
    }

    /** 70002 is a first load, with the loading layout; 70001 a pull-to-refresh. */
    @Override
    public void requestGoodsList(int requestCode) {
        // Captured in a final local so that each callback compares its own number with the counter
        // when it arrives. For example, with requests 1 and 2 in flight, request 1's answer finds
        // requests == 2 and is dropped.
        final int request = ++requests;
        // Any other code, such as 70001, leaves the loading layout as it is, but end still hides
        // it.
        if (requestCode == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // The category id is URL-encoded before it goes into the query string.
        ApiClient.get("goods?cid=" + ApiClient.encode(view.getCategoryId()) + "&sort=" + view.getOrderByView().getSort(),
                new TypeToken<List<NormGoodsBean>>() {
                }.getType(), new ApiClient.Callback<List<NormGoodsBean>>() {
                    @Override
                    public void onSuccess(List<NormGoodsBean> result) {
                        if (end(request, false)) {
                            adapter.setGoodsList(result);
                            // Back to the top, so the new list is seen from its first item rather
                            // than at the old scroll offset.
                            view.getRecyclerView().scrollToPosition(0);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // A failure keeps the adapter's previous list and only switches the
                        // layouts, with the error layout shown.
                        end(request, true);
                    }
                });
    }

    /** Ends the loading and the refresh; false when a later request was made or the page is gone. */
    private boolean end(int request, boolean failed) {
        // A null recycler is taken as a page whose views are gone, so nothing is touched.
        if (request != requests || view.getRecyclerView() == null) {
            return false;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(failed ? View.VISIBLE : View.GONE);
        // Stops the swipe spinner for both request codes, since either may have been started by a
        // pull.
        view.getSwipeLoadLayout().setRefreshing(false);
        return true;
    }
}

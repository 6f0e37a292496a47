/*
 * loadData shows the loading layout and fetches the round names from ddq/rounds. On success each
 * round becomes a ddq query path, GoodsPageFragment builds one pager page per round, and the
 * indicator shows the same names. Tapping a label moves the pager and a page change moves the
 * indicator, which keeps the two in step.
 */
package com.selmelor.shoppingguide.page.index.ddq.presenter;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.selmelor.shoppingguide.net.ApiClient;
import com.selmelor.shoppingguide.page.index.ddq.IndexDdqView;
import com.selmelor.shoppingguide.page.index.nine.GoodsPageFragment;
import com.selmelor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * The flash-sale rounds (ddq/rounds) in the indicator and the pager, one page of goods per round.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {
    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getLinearErrorReload().setVisibility(View.GONE);
        view.getLinearLoading().setVisibility(View.VISIBLE);
        // The reload listener is set on every load and restarts loadData, which hides the error
        // layout first.
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        ApiClient.get("ddq/rounds", new TypeToken<List<String>>() {
        }.getType(), new ApiClient.Callback<List<String>>() {
            @Override
            public void onSuccess(List<String> rounds) {
                // A null pager means the view went away before the answer came, so nothing is
                // touched.
                if (view.getViewPager() != null) {
                    view.getLinearLoading().setVisibility(View.GONE);
                    show(rounds);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (view.getViewPager() != null) {
                    view.getLinearLoading().setVisibility(View.GONE);
                    view.getLinearErrorReload().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void show(List<String> rounds) {
        List<String> paths = new ArrayList<>();
        for (String round : rounds) {
            // Example: a round named a b becomes ddq?round=a+b, since URLEncoder turns a space
            // into a plus.
            paths.add("ddq?round=" + ApiClient.encode(round));
        }
        final ViewPager pager = view.getViewPager();
        final RecyclerIndicatorView indicator = view.getRecIndicatorView();
        GoodsPageFragment.showPages(pager, view.getChildManager(), rounds, paths);
        indicator.setRounds(rounds, new RecyclerIndicatorView.OnLabelClickListener() {
            @Override
            public void onLabelClick(int position) {
                // Passing false skips the scroll animation between pages.
                pager.setCurrentItem(position, false);
            }
        });
        // Keeps the indicator on whichever page the user swipes to.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.select(position);
            }
        });
    }
}

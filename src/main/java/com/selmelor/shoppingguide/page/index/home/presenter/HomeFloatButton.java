package com.selmelor.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * The home float button over a goods grid, shared by the pages: it shows while the grid is away
 * from its top, current/total while the grid scrolls and the to-top layout once it rests.
 */
abstract class HomeFloatButton extends RecyclerView.OnScrollListener {

    static void show(final View button, View numbers, TextView current, TextView total, View toTop,
                     final RecyclerView list, int position) {
        current.setText(String.valueOf(position));
        total.setText(String.valueOf(list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()));
        boolean scrolling = list.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
        button.setVisibility(list.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
        numbers.setVisibility(scrolling ? View.VISIBLE : View.GONE);
        toTop.setVisibility(scrolling ? View.GONE : View.VISIBLE);
        // The last page to show the button owns its to-top tap.
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.scrollToPosition(0);
                button.setVisibility(View.GONE);
            }
        });
    }

    /** Gets the count of items up to the last one in sight. */
    abstract void onPosition(int position);

    @Override
    public void onScrolled(RecyclerView list, int dx, int dy) {
        onPosition(((GridLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition() + 1);
    }

    @Override
    public void onScrollStateChanged(RecyclerView list, int state) {
        onScrolled(list, 0, 0);
    }
}

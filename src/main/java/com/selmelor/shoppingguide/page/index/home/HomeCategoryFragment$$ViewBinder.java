/*
 * Connects the layout views of a HomeCategoryFragment to its eight package-visible view fields,
 * and clears those fields again. bind finds each id in the source through the ButterKnife finder,
 * casts the view to the field's type and stores it on the target. unbind sets the same fields back
 * to null. HomeCategoryFragment calls ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView, so these fields hold views only between those two calls.
 */
package com.selmelor.shoppingguide.page.index.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app499115.R;
import com.selmelor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.selmelor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class HomeCategoryFragment$$ViewBinder<T extends HomeCategoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        // findRequiredView fails when the id is absent from the source, and the quoted text names
        // the field in that error. Every id below is required, so the layout must contain all of
        // them.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
        // castView checks the found view against the field's class, so a view of another type
        // under this id fails during binding rather than at a later use.
        target.recyclerGoodsList = (BetterRecyclerView) finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.order_view_today_category, "field 'orderView'");
        target.orderView = (GoodsListOrderByView) finder.castView(view, R.id.order_view_today_category, "field 'orderView'");

        // The error and loading panel views are looked up the same way. All five are required, so
        // the layout must include both panels.
        view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.imageErrorReminder = (ImageView) finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = (Button) finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
        target.linearLoading = (LinearLayout) finder.castView(view, R.id.linear_loading, "field 'linearLoading'");

    }

    @Override
    public void unbind(T target) {
        // Drops every view reference that bind set, so the fragment no longer points into the
        // destroyed view tree; any read of these fields before the next bind gets null.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.orderView = null;

        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;

    }
}

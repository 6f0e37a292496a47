package com.selmelor.shoppingguide.page.index.ddq;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app499115.R;

/**
 * ButterKnife binder of IndexDdqNewFragment (missing from the first commit): without it no view is
 * bound and the tab never loads.
 */
public class IndexDdqNewFragment$$ViewBinder<T extends IndexDdqNewFragment> implements ButterKnife.ViewBinder<T> {

    private static <V> V view(ButterKnife.Finder finder, Object source, int id, String field) {
        return finder.castView(finder.<android.view.View>findRequiredView(source, id, "field '" + field + "'"), id, "field '" + field + "'");
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.viewpager = view(finder, source, R.id.viewpager, "viewpager");
        target.relativeTabBac = view(finder, source, R.id.relative_tab_bac, "relativeTabBac");
        target.recIndicator = view(finder, source, R.id.recycler_indicator, "recIndicator");
        target.linearLoading = view(finder, source, R.id.linear_loading, "linearLoading");
        target.linearErrorReload = view(finder, source, R.id.linear_error_reload, "linearErrorReload");
        target.imageErrorReminder = view(finder, source, R.id.image_error_reminder, "imageErrorReminder");
        target.tvErrorReminder = view(finder, source, R.id.tv_error_reminder, "tvErrorReminder");
        target.btnErrorReload = view(finder, source, R.id.btn_error_reload, "btnErrorReload");
    }

    @Override
    public void unbind(T target) {
        target.viewpager = null;
        target.relativeTabBac = null;
        target.recIndicator = null;
        target.linearLoading = null;
        target.linearErrorReload = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
    }
}

/*
 * Base of pager pages. onCreateView runs initPresenter, then initRootView, which must set rootView
 * because that is what gets returned; onViewCreated then runs initViews. The pager's visibility
 * hint drives onVisible and onInvisible. Unless a subclass overrides onVisible, every visible hint
 * after attach calls loadData again.
 */
package com.selmelor.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A pager page: it loads lazily, once its views are bound and the pager shows it. A page shown
 * outside a pager counts as visible.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected View rootView;
    protected boolean isVisibleToUser = true;
    protected boolean isViewPrepared;
    protected boolean hasBeenVisible;

    public abstract void initPresenter();

    protected abstract void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Runs after the subclass has bound its views. */
    protected abstract void initViews();

    protected abstract void loadData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        initRootView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // A hint can arrive before onAttach, while mActivity is still null. Such a hint only
        // records the flag, and nothing loads until a later hint.
        if (mActivity != null) {
            if (isVisibleToUser) {
                onVisible();
            } else {
                onInvisible();
            }
        }
    }

    protected void onVisible() {
        // Set before loadData runs and never reset in this class.
        hasBeenVisible = true;
        loadData();
    }

    protected void onInvisible() {
    }
}

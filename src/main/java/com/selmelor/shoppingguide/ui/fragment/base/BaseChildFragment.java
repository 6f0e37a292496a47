package com.selmelor.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * An index tab, shown and hidden by IndexActivity. onVisible runs when the tab comes into sight
 * (resumed and not hidden, or shown) and onInvisible when it leaves it.
 */
public abstract class BaseChildFragment extends Fragment {
    /** Static, since the tabs' static methods read it; null once the tab is detached. */
    protected static Activity mActivity;
    protected View rootView;
    protected boolean isVisible;
    protected boolean isPrepared;
    protected boolean isCreated;

    public abstract void initPresenter();

    protected abstract void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Runs after the subclass has bound its views. */
    protected abstract void initViews();

    protected abstract void lazyLoad();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        inflateViews(inflater, container, savedInstanceState);
        isCreated = true;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            isVisible = true;
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isVisible) {
            isVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            isVisible = true;
            onVisible();
        } else if (hidden && isVisible) {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }
}

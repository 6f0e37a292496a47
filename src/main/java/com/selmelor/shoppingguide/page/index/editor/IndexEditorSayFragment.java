/*
 * Shows a web page inside a child fragment whose views a presenter drives. inflateViews inflates
 * the layout and keeps the AdvancedWebView, and onCreateView binds the annotated views. initViews
 * sets the title, registers the fragment for pull-to-refresh, and asks the presenter to init and
 * then loadData. The presenter gets this fragment as its IndexEditorView and reaches the views
 * only through the getters here. Becoming visible or invisible starts or ends page statistics and
 * resumes or pauses the web view.
 */
package com.selmelor.shoppingguide.page.index.editor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app499115.R;
import com.selmelor.shoppingguide.page.index.editor.presenter.IndexEditorPresenter;
import com.selmelor.shoppingguide.page.index.editor.presenter.IndexEditorPresenterImpl;
import com.selmelor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.selmelor.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import im.delight.android.webview.AdvancedWebView;

/**
 * 小编说
 */
public class IndexEditorSayFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexEditorView {

    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle; // 标题
    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    // 加载错误缺省页
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Each instance has its own; inflateViews sets the web view and onDestroyView destroys it.
     */
    AdvancedWebView webView;
    /**
     * Set in initPresenter; initViews and onRefresh call it, so initPresenter must run first or
     * those calls throw NullPointerException.
     */
    private IndexEditorPresenter presenter;

    public IndexEditorSayFragment() {
    }

    /**
     * Stores the tag in the arguments Bundle under the key "tag"; for newInstance("a") the
     * arguments hold tag=a.
     */
    public static IndexEditorSayFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexEditorSayFragment fragment = new IndexEditorSayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LinearLayout getErrorLayout() {
        // Like the other view getters, this returns null before binding and after onDestroyView,
        // so the presenter should use it only while the view exists.
        return linearErrorReload;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexEditorPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && !isPrepared) {
        }
    }


    @Override
    protected void onVisible() {
        super.onVisible();

        // 百度统计
        StatService.onPageStart(getActivity().getApplicationContext(), "小编说");
        // The page name appends a suffix to the runtime class name, e.g.
        // IndexEditorSayFragment_小编说 for this class.
        StatAgent.onPageStart(getClass().getSimpleName() + "_小编说");
        // The null check covers a resume that arrives before inflateViews has set webView.
        if (webView != null)
            webView.onResume();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Any exception from the statistics calls or the pause is caught and logged, so
        // onInvisible never propagates it.
        try {

            // 百度统计
            StatService.onPageEnd(getActivity(), "小编说");
            StatAgent.onPageEnd();

            if (webView != null) {
                webView.onPause();
            }

        } catch (Exception e) {
            LogUtil.error("IndexPersonalFragment-->" + e.toString());
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view returned by super.onCreateView; it fills every @Bind field
        // through the generated ViewBinder.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews() {

        tvWebTitle.setText("小编说");
        // Registers this fragment so a pull on the refresh layout calls onRefresh, which hands off
        // to presenter.refresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);


        // init runs before loadData, so whatever init prepares is in place for the first load.
        presenter.init();
        presenter.loadData();

    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }


    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the view is not added to container here.
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);
        webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);
        // Set before lazyLoad so that its check sees the view as created.
        isPrepared = true;
        lazyLoad();
    }


    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the super call. Every bound field is null afterwards, and so is webView.
        ButterKnife.unbind(this);
        // After destroy the web view must not be used again; the null that follows makes onVisible
        // and onInvisible skip it and getWebView return null.
        webView.destroy();
        webView = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }




    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }


    @Override
    public void onPause() {
        super.onPause();
    }
}

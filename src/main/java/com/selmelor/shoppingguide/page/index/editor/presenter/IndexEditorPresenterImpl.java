/*
 * init sends the web view's load progress to the progress bar and sets the reload button to call
 * loadData. loadData fetches the editor body as a string, hides the error layout and loads the
 * page with the server's base URL, so relative links resolve against the server. The progress bar
 * shows from 10 until the web view reports 100, and hides straight away when the fetch fails.
 */
package com.selmelor.shoppingguide.page.index.editor.presenter;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.selmelor.shoppingguide.net.ApiClient;
import com.selmelor.shoppingguide.page.index.editor.IndexEditorView;

/**
 * Fetches the editor's page from the server and shows it in the web view.
 */
public class IndexEditorPresenterImpl implements IndexEditorPresenter {
    private final IndexEditorView view;

    public IndexEditorPresenterImpl(IndexEditorView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                // Web view progress runs from 0 to 100, and the bar hides at 100.
                showProgress(progress);
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        // The fetch is the first tenth of the load; the web view's progress does the rest.
        showProgress(10);
        ApiClient.get("editor", String.class, new ApiClient.Callback<String>() {
            @Override
            public void onSuccess(String html) {
                if (view.getErrorLayout() == null) {
                    return; // the view is gone
                }
                view.getErrorLayout().setVisibility(View.GONE);
                // ApiClient.get sets baseUrl before it starts the request, so the value is set
                // here.
                view.getWebView().loadDataWithBaseURL(ApiClient.baseUrl, html, "text/html", "utf-8", null);
                view.getSwipeToLoadLayout().setRefreshing(false);
            }

            @Override
            public void onFailure(Exception e) {
                if (view.getErrorLayout() == null) {
                    return;
                }
                // A failed fetch never reaches the web view, so the bar is hidden here instead.
                showProgress(100);
                view.getErrorLayout().setVisibility(View.VISIBLE);
                view.getSwipeToLoadLayout().setRefreshing(false);
            }
        });
    }

    @Override
    public void refresh() {
        // Same as a first load; both callbacks stop the swipe layout's refreshing state.
        loadData();
    }

    private void showProgress(int progress) {
        ProgressBar bar = view.getProgressBar();
        // The bar may be null once the view is gone; any value below 100 keeps it visible.
        if (bar != null) {
            bar.setProgress(progress);
            bar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
        }
    }
}

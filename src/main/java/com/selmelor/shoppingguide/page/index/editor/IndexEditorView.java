package com.selmelor.shoppingguide.page.index.editor;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

/**
 * Implemented by IndexEditorSayFragment, which passes itself to IndexEditorPresenterImpl. The
 * getters can return null before binding or after unbind.
 */
public interface IndexEditorView {


    /**
     * 获得 Fragment Activity
     */
    Activity getHostActivity();


    /**
     * HTML 网页 SwipeToLoadLayout
     */
    SwipeToLoadLayout getSwipeToLoadLayout();



    /**
     * 获得 AdvancedWebView
     */
    AdvancedWebView getWebView();

    /**
     * 获得 ProgressBar
     */
    ProgressBar getProgressBar();

    /**
     * 获得 Reload  Button
     */
    Button getReloadButton();

    /**
     * 获得 ERROR  Layout
     */
    LinearLayout getErrorLayout();
}

/*
 * Walks the editor tab through its whole life in one test. The server's page is loaded into the
 * web view, with a progress bar that hides at 100. With the server stopped, a refresh fails and
 * shows the error layout, and a reload works once a new server is up. Removing the fragment
 * destroys the web view.
 */
package com.selmelor.shoppingguide.page.index.editor;

import static com.selmelor.shoppingguide.StandInServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app499115.R;
import com.selmelor.shoppingguide.StandInServerSupport;
import com.selmelor.shoppingguide.net.ApiClient;
import com.selmelor.shoppingguide.page.index.aindex.IndexActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class IndexEditorSayFragmentTest {
    @Test
    public void showsTheServersPageAndReloadsAfterAFailure() throws Exception {
        HttpServer server = StandInServerSupport.start();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_editor).performClick();
        waitFor(() -> true);
        // Index 1 because only the home fragment, at 0, was added before this one.
        IndexEditorSayFragment editor = (IndexEditorSayFragment) activity.getSupportFragmentManager().getFragments().get(1);
        ShadowWebView web = shadowOf(editor.webView);
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("今天的好物"));
        View bar = activity.findViewById(R.id.progress_webview_editor_say);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The test drives progress itself by calling the chrome client with 100.
        web.getWebChromeClient().onProgressChanged(editor.webView, 100);
        assertEquals(View.GONE, bar.getVisibility());

        server.stop(0);
        View root = (View) bar.getParent();
        SwipeToLoadLayout swipe = root.findViewById(R.id.swipeToLoadLayout);
        // Set by hand as a pull would, so the wait below can see the fragment clear it when the
        // load fails.
        swipe.setRefreshing(true);
        editor.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        View error = root.findViewById(R.id.linear_error_reload);
        assertEquals(View.VISIBLE, error.getVisibility());
        server = StandInServerSupport.start();
        root.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> error.getVisibility() == View.GONE);
        // The reloaded page uses the new server's address as its base URL.
        assertEquals(ApiClient.baseUrl, web.getLastLoadDataWithBaseURL().baseUrl);
        server.stop(0);

        // the tab gone, its web view is destroyed and let go
        activity.getSupportFragmentManager().beginTransaction().remove(editor).commitNow();
        assertTrue(web.wasDestroyCalled());
        assertNull(editor.webView);
    }
}

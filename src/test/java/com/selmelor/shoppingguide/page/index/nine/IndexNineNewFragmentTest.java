/*
 * Robolectric tests for IndexNineNewFragment, opened as a bottom tab of IndexActivity, each
 * against a local HTTP server that StandInServerSupport starts per test. openTab, shownGoods and
 * texts are public static helpers. openTab builds the activity, clicks the tab and finds the
 * fragment by type. shownGoods reads the goods titles of the pager page whose user-visible hint is
 * set, and texts reads a tab strip's labels. Tests wait for shownGoods to become non-empty before
 * asserting, since goods arrive asynchronously, and the fragment's static appBarLayout,
 * verticalOffset and float button are read directly.
 */
package com.selmelor.shoppingguide.page.index.nine;

import static com.selmelor.shoppingguide.StandInServerSupport.titles;
import static com.selmelor.shoppingguide.StandInServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app499115.R;
import com.selmelor.shoppingguide.StandInServerSupport;
import com.selmelor.shoppingguide.page.index.aindex.IndexActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServerSupport.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Opens the bottom tab of the id through IndexActivity and returns that tab. */
    public static <T> T openTab(int id, Class<T> type) {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(id).performClick();
        waitFor(() -> true);
        // Returns the first fragment in the activity's own manager that is an instance of type;
        // child fragments of those fragments are not searched.
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(tab)) {
                return type.cast(tab);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** The goods titles of the shown pager page ("" before it has any). */
    public static String shownGoods(FragmentManager pages) {
        for (Fragment page : pages.getFragments()) {
            // A page counts as shown when its user-visible hint is set and its view exists; the
            // first such page wins.
            if (page.getUserVisibleHint() && page.getView() != null) {
                List<String> titles = titles((RecyclerView) page.getView().findViewById(R.id.recycler_goods_page));
                // Titles are joined as List.toString does, for example "[a, b]"; an empty list
                // gives "", so callers can wait for a non-empty result.
                return titles.isEmpty() ? "" : titles.toString();
            }
        }
        return "";
    }

    public static String texts(ViewGroup group) {
        List<CharSequence> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every child must be a TextView, or the cast throws.
            texts.add(((TextView) group.getChildAt(i)).getText());
        }
        return texts.toString();
    }

    @Test
    public void showsTheNineCategoriesAndANavigationTapShowsThatCategorysGoods() {
        IndexNineNewFragment nine = openTab(R.id.tv_index_tab_nine, IndexNineNewFragment.class);
        FragmentManager pages = nine.getChildManager();
        waitFor(() -> !shownGoods(pages).isEmpty());
        assertEquals("[全部, 女装, 男装, 美食, 数码, 家居]", texts((ViewGroup) nine.getTabLayout().getChildAt(0)));
        // 全部: every goods up to 9.9 of the server's 20
        assertEquals(8, shownGoods(pages).split(",").length);

        // Clicking navigation item 3 must move the pager to page 3, select tab 3 and show that
        // category's two goods; findViewHolderForAdapterPosition gives null for an item that is
        // not laid out.
        nine.getNavigationRecycler().findViewHolderForAdapterPosition(3).itemView.performClick();
        waitFor(() -> shownGoods(pages).equals("[手撕面包 整箱早餐, 辣条零食大礼包]"));
        assertEquals(3, nine.getViewPager().getCurrentItem());
        assertTrue(((ViewGroup) nine.getTabLayout().getChildAt(0)).getChildAt(3).isSelected());

        // the tab gone, its static views and activity are let go
        nine.getActivity().getSupportFragmentManager().beginTransaction().remove(nine).commitNow();
        assertNull(IndexNineNewFragment.getFloatButton());
        assertNull(IndexNineNewFragment.appBarLayout);
        assertNull(nine.getHostActivity());
    }

    @Test
    public void refreshIsOnlyOnWhileTheAppBarIsExpandedAndAFailedRefreshShowsTheReloadLayout() throws Exception {
        IndexNineNewFragment nine = openTab(R.id.tv_index_tab_nine, IndexNineNewFragment.class);
        waitFor(() -> !shownGoods(nine.getChildManager()).isEmpty());
        SwipeToLoadLayout swipe = nine.getSwipeToLoadLayout();
        AppBarLayout bar = IndexNineNewFragment.appBarLayout;
        assertTrue(swipe.isEnabled());
        bar.setExpanded(false, false);
        waitFor(() -> IndexNineNewFragment.verticalOffset < 0);
        assertFalse(swipe.isEnabled());
        bar.setExpanded(true, false);
        waitFor(() -> IndexNineNewFragment.verticalOffset == 0);
        assertTrue(swipe.isEnabled());

        server.stop(0);
        // As in a pull, the spinner is set before onRefresh, and the wait ends when the fragment
        // turns it off after the failed load.
        swipe.setRefreshing(true);
        nine.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(View.VISIBLE, nine.getErrorReloadLayout().getVisibility());

        server = StandInServerSupport.start();
        nine.getErrorReloadButton().performClick();
        waitFor(() -> nine.getLoadingLayout().getVisibility() == View.GONE);
        assertEquals(View.GONE, nine.getErrorReloadLayout().getVisibility());
        waitFor(() -> !shownGoods(nine.getChildManager()).isEmpty());
    }
}

/*
 * Robolectric tests drive IndexActivity's home tab against a local HTTP server that
 * StandInServerSupport starts before each test and the teardown stops. Most tests call open, which
 * builds the activity and waits until the pager reports six pages. They then click views and use
 * waitFor to let asynchronous loads finish before asserting. The pager and the float button views
 * come from IndexHomeFragment's static members, so helpers read them without a fragment reference,
 * and removing the home fragment leaves them null. IndexActivity.pushJumpPending is static too,
 * which is why setup clears it before each test.
 */
package com.selmelor.shoppingguide.page.index.home;

import static com.selmelor.shoppingguide.StandInServerSupport.titles;
import static com.selmelor.shoppingguide.StandInServerSupport.waitFor;
import static com.selmelor.shoppingguide.page.index.home.IndexHomeFragment.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app499115.R;
import com.selmelor.shoppingguide.StandInServerSupport;
import com.selmelor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.selmelor.shoppingguide.page.index.aindex.IndexActivity;
import com.selmelor.shoppingguide.page.search.SearchActivity;
import com.selmelor.shoppingguide.store.push.CategoryIdStore;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeFragmentTest {
    /**
     * Reassigned inside a test when the server is stopped and started again to cause failures; the
     * teardown stops whichever server this holds last.
     */
    private HttpServer server;
    private IndexActivity activity;

    @Before
    public void startServer() throws Exception {
        server = StandInServerSupport.start();
        // A static flag outlives a test in the same process, and
        // aPushJumpSelectsThePageOfItsCategory sets it to true, so without this reset a later test
        // could start with a pending jump.
        IndexActivity.pushJumpPending = false;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void open(Intent intent) {
        // setup() runs the activity up to resumed, but the category list arrives over HTTP
        // afterwards; waiting for six pages makes sure the tabs and pager are filled before a test
        // touches them.
        activity = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        waitFor(() -> pages() == 6);
    }

    private static int pages() {
        // Reads the static pager of IndexHomeFragment; it is null once the home fragment is
        // removed, so this helper cannot be used past that point.
        return viewPager.getAdapter().getCount();
    }

    /** A page the pager holds already. */
    private static Fragment page(int position) {
        return (Fragment) viewPager.getAdapter().instantiateItem(null, position);
    }

    private View find(int id) {
        return activity.findViewById(id);
    }

    private View homeError() {
        // Takes the home fragment to be the first fragment in the activity's manager.
        return ((IndexHomeFragment) activity.getSupportFragmentManager().getFragments().get(0)).getErrorReloadLayout();
    }

    private View tab(int position) {
        // The tab view's first child holds one view per tab, in pager order: position 0 is the
        // pick tab, and position 1 shows 女装 in the first test.
        return ((ViewGroup) ((ViewGroup) find(R.id.custom_smart_text_tab)).getChildAt(0)).getChildAt(position);
    }

    /** Pulls to refresh, as a finger does, and waits for its end. */
    private static void refresh(OnRefreshListener page, SwipeToLoadLayout layout) {
        // The spinner is set first, as a user pull would set it; the page is then expected to turn
        // it off when its load ends, whether it succeeds or fails, and that is what the wait
        // checks.
        layout.setRefreshing(true);
        page.onRefresh();
        waitFor(() -> !layout.isRefreshing());
    }

    private HomeCategoryFragment tapTab(int position) {
        tab(position).performClick();
        HomeCategoryFragment page = (HomeCategoryFragment) page(position);
        // Waits for at least one goods row, so the caller sees the category's first load and not
        // an empty list.
        waitFor(() -> page.getRecyclerView().getAdapter().getItemCount() > 0);
        return page;
    }

    @Test
    public void classifyListFillsTabsPagerAndDeployPop() {
        open(null);
        assertEquals("女装", ((TextView) tab(1)).getText());

        find(R.id.linear_today_deploy).performClick();
        GridView grid = (GridView) find(R.id.grid_today_deploy_pop);
        assertEquals(6, grid.getCount());
        assertEquals("美食", grid.getItemAtPosition(3));
        // The view argument is null; the position and the id are both 3.
        grid.performItemClick(null, 3, 3);
        assertEquals(3, viewPager.getCurrentItem());
        assertEquals(activity.getResources().getColor(R.color.color_big_title),
                ((TextView) find(R.id.tv_tab_pick)).getCurrentTextColor());

        find(R.id.linear_today_deploy).performClick();
        assertTrue(find(R.id.layout_today_pop).isShown());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // Runs the main looper's work queued over the next two seconds before the activity's state
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.isFinishing());
        assertFalse(find(R.id.layout_today_pop).isShown());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickPageShowsModulesCouponTimesAndPickGoods() {
        open(null);
        HomePickFragment pick = (HomePickFragment) page(0);
        waitFor(() -> pick.getRecyclerView().getAdapter().getItemCount() == 10);
        List<String> titles = titles(pick.getRecyclerView());
        assertEquals("今日推荐 每天十点上新", titles.get(0));
        assertTrue(titles.get(1), titles.get(1).endsWith("已领券 1200 张"));
        assertEquals("坚果礼盒 每日混合果仁", titles.get(4));

        // A refresh must bring back the same rows rather than append them, and must leave the
        // pager at six pages.
        refresh(pick, pick.getSwipeLayout());
        assertEquals(titles, titles(pick.getRecyclerView()));
        assertEquals(6, pages());

        // Scrolling to the last row shows the float button with 10 as both the current and the
        // total count; its to-top layout scrolls back until the list can no longer scroll up.
        pick.getRecyclerView().scrollToPosition(9);
        waitFor(() -> getFloatButtonLayout().isShown());
        assertEquals("10", getFloatBtnCurrentNum().getText());
        assertEquals("10", getFloatBtnTotalNum().getText());
        getFloatToTopLayout().performClick();
        waitFor(() -> !pick.getRecyclerView().canScrollVertically(-1));

        // the home view gone, its static views let go of it
        activity.getSupportFragmentManager().beginTransaction().remove(pick.getParentFragment()).commitNow();
        assertNull(getFloatButtonLayout());
        assertNull(viewPager);
    }

    @Test
    public void aCategoryTabShowsItsGoodsAndOrderByAsksAgainInTheChosenOrderThatRefreshKeeps() {
        open(null);
        HomeCategoryFragment page = tapTab(2);
        String shirt = "男士商务休闲衬衫", tee = "运动速干T恤男", hoodie = "男士加绒卫衣", trousers = "直筒休闲裤男";
        List<?> byDefault = Arrays.asList(shirt, tee, hoodie, trousers), byPrice = Arrays.asList(tee, trousers, shirt, hoodie);
        assertEquals(byDefault, titles(page.getRecyclerView()));
        List<?>[] orders = {Arrays.asList(tee, trousers, hoodie, shirt), byPrice, byDefault, byPrice};
        int[] taps = {1, 2, 0, 2};
        for (int i = 0; i < taps.length; i++) {
            // Copied into a local because the lambda below cannot capture the changing loop index
            // i.
            List<?> expected = orders[i];
            page.getOrderByView().getChildAt(taps[i]).performClick();
            waitFor(() -> titles(page.getRecyclerView()).equals(expected));
        }
        refresh(page, page.getSwipeLoadLayout());
        assertEquals(byPrice, titles(page.getRecyclerView()));
    }

    @Test
    public void searchAndFootprintOpenTheirScreens() {
        open(null);
        find(R.id.linear_title_search_bac).performClick();
        assertEquals(SearchActivity.class.getName(), started());
        find(R.id.linear_title_foot).performClick();
        assertEquals(BrowseGoodsActivity.class.getName(), started());
    }

    private String started() {
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so two
        // calls see two different launches; if nothing was started it gives null and this line
        // throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aPushJumpSelectsThePageOfItsCategory() {
        // The category id extra "3" selects pager page 3, and the later id "5" selects page 5;
        // with this data the id and the page position are the same numbers.
        open(new Intent().putExtra(IndexActivity.EXTRA_CATEGORY_ID, "3"));
        assertEquals(3, viewPager.getCurrentItem());
        CategoryIdStore.setCategoryId("5");
        // The stored id and the pending flag are both set before onHomeRefresh, which is then
        // expected to select page 5.
        IndexActivity.pushJumpPending = true;
        activity.onHomeRefresh();
        assertEquals(5, viewPager.getCurrentItem());
    }

    @Test
    public void floatAdShowsUntilClosedAndRefreshBringsItBack() {
        open(null);
        // The float ad appears once data has loaded; after the close click it stays hidden until
        // refreshIndexData loads again.
        waitFor(() -> find(R.id.drag_float_view_index_ad).isShown());
        find(R.id.linear_float_close).performClick();
        assertFalse(find(R.id.drag_float_view_index_ad).isShown());
        activity.refreshIndexData();
        waitFor(() -> find(R.id.drag_float_view_index_ad).isShown());
    }

    @Test
    public void aFailedRequestShowsTheErrorLayoutWhoseButtonLoadsAgain() throws Exception {
        // Stopping the server before the activity exists makes its first request fail; open is not
        // used because it would wait for six pages that never come.
        server.stop(0);
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> homeError().isShown());
        // The float ad must stay hidden while the home error layout shows.
        assertFalse(find(R.id.drag_float_view_index_ad).isShown());
        server = StandInServerSupport.start();
        homeError().findViewById(R.id.btn_error_reload).performClick();
        // After the reload, all three must hold together: six pages, no error layout and the float
        // ad back.
        waitFor(() -> pages() == 6 && !homeError().isShown() && find(R.id.drag_float_view_index_ad).isShown());

        // A category page opened while the server is down shows its own error layout, and once the
        // server is back its retry button loads the category's four goods.
        server.stop(0);
        tab(4).performClick();
        HomeCategoryFragment page = (HomeCategoryFragment) page(4);
        waitFor(() -> page.getErrorReloadLayout().isShown());
        server = StandInServerSupport.start();
        page.getRetryButton().performClick();
        waitFor(() -> titles(page.getRecyclerView()).size() == 4);
        assertFalse(page.getErrorReloadLayout().isShown());

        // The pick page's reload resets the list.
        server.stop(0);
        find(R.id.linear_tab_pick).performClick();
        HomePickFragment pick = (HomePickFragment) page(0);
        refresh(pick, pick.getSwipeLayout());
        // The pick page has its own error layout, separate from homeError().
        View pickError = pick.getView().findViewById(R.id.linear_error_reload);
        assertEquals(View.VISIBLE, pickError.getVisibility());
        server = StandInServerSupport.start();
        pickError.findViewById(R.id.btn_error_reload).performClick();
        // The reload builds a new pick page in place of the old one, hence page(0) != pick, and
        // that new page loads all ten rows.
        waitFor(() -> pages() == 6 && page(0) != pick && titles(((HomePickFragment) page(0)).getRecyclerView()).size() == 10);
        assertFalse(homeError().isShown());
    }
}

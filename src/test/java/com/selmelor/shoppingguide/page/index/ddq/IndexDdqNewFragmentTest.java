/*
 * Tests the flash-sale tab against the data in stubs/server/data.json, using tab, goods and text
 * helpers from IndexNineNewFragmentTest. One test checks that the round labels and the first
 * round's goods show, and that tapping a label switches the pager page, the goods and the selected
 * label. The other starts with the server down and checks the error layout and its reload button.
 */
package com.selmelor.shoppingguide.page.index.ddq;

import static com.selmelor.shoppingguide.StandInServerSupport.waitFor;
import static com.selmelor.shoppingguide.page.index.nine.IndexNineNewFragmentTest.openTab;
import static com.selmelor.shoppingguide.page.index.nine.IndexNineNewFragmentTest.shownGoods;
import static com.selmelor.shoppingguide.page.index.nine.IndexNineNewFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dataoke.shoppingguide.app499115.R;
import com.selmelor.shoppingguide.StandInServerSupport;
import com.selmelor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServerSupport.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void showsTheRoundsAndARoundTapShowsThatRoundsGoods() {
        IndexDdqNewFragment ddq = openTab(R.id.tv_index_tab_ddq, IndexDdqNewFragment.class);
        waitFor(() -> !shownGoods(ddq.getChildManager()).isEmpty());
        RecyclerIndicatorView rounds = ddq.getRecIndicatorView();
        assertEquals("[08:00, 12:00, 20:00]", texts(rounds));
        assertEquals("[辣条零食大礼包, 运动速干T恤男, 数据线 快充三合一]", shownGoods(ddq.getChildManager()));

        // Child index 2 is the third round, 20:00; all three labels are laid out, so it exists as
        // a child.
        rounds.getChildAt(2).performClick();
        waitFor(() -> shownGoods(ddq.getChildManager()).equals("[手机支架 桌面懒人, 棉麻抱枕套, 坚果礼盒 每日混合果仁]"));
        assertEquals(2, ddq.getViewPager().getCurrentItem());
        assertTrue(rounds.getChildAt(2).isSelected());
        assertFalse(rounds.getChildAt(0).isSelected());
    }

    @Test
    public void aFailedLoadShowsTheErrorLayoutAndReloadLoadsTheRounds() throws Exception {
        // Stopped before the tab opens, so its first load fails.
        server.stop(0);
        IndexDdqNewFragment ddq = openTab(R.id.tv_index_tab_ddq, IndexDdqNewFragment.class);
        waitFor(() -> ddq.getLinearErrorReload().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ddq.getLinearLoading().getVisibility());

        // The new server gets a new free port, and start points ApiClient.baseUrl at it.
        server = StandInServerSupport.start();
        ddq.getBtnErrorReload().performClick();
        waitFor(() -> !shownGoods(ddq.getChildManager()).isEmpty());
        assertEquals(View.GONE, ddq.getLinearErrorReload().getVisibility());
        // One pager page per round.
        assertEquals(3, ddq.getViewPager().getAdapter().getCount());
    }
}

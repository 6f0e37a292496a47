/*
 * Checks the bottom tab bar and the back key of IndexActivity against a test server started fresh
 * before each test and stopped after it. shownTab finds the single fragment that is not hidden and
 * fails if two are, which is how each test tells which tab is on screen.
 */
package com.selmelor.shoppingguide.page.index.aindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.dataoke.shoppingguide.app499115.R;
import com.selmelor.shoppingguide.StandInServerSupport;
import com.selmelor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.selmelor.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.selmelor.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.selmelor.shoppingguide.page.index.home.IndexHomeFragment;
import com.selmelor.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServerSupport.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Returns null when every fragment is hidden.
     */
    private static Fragment shownTab(IndexActivity activity) {
        Fragment shown = null;
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        for (Fragment tab : tabs) {
            if (!tab.isHidden()) {
                assertEquals("one tab shown at a time", null, shown);
                shown = tab;
            }
        }
        return shown;
    }

    @Test
    public void startsOnHomeAndTheBottomBarOpensEachTab() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        assertTrue(shownTab(activity) instanceof IndexHomeFragment);

        int[] ids = {R.id.tv_index_tab_nine, R.id.tv_index_tab_ddq, R.id.tv_index_tab_editor,
                R.id.tv_index_tab_collect, R.id.tv_index_tab_home};
        Class<?>[] types = {IndexNineNewFragment.class, IndexDdqNewFragment.class, IndexEditorSayFragment.class,
                IndexCollectFragment.class, IndexHomeFragment.class};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            // The condition holds at once, so this only idles the main looper once to let the
            // switch finish.
            StandInServerSupport.waitFor(() -> true);
            assertTrue(types[i].isInstance(shownTab(activity)));
            // The clicked bar item itself must also be marked selected.
            assertTrue(activity.findViewById(ids[i]).isSelected());
        }
        // After all five tabs are visited, the manager holds exactly five fragments: each tab's
        // fragment is kept and hidden rather than replaced.
        assertEquals(5, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void backKeyGoesToTheShownTabAndClosesTheAppWhenItIsNotHandled() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // A key other than back must not close the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(activity.isFinishing());
        // onKeyDown is called directly, without going through the window's key dispatch.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());

        IndexActivity ddq = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // On the flash-sale tab too, back is not consumed, so the activity finishes.
        ddq.findViewById(R.id.tv_index_tab_ddq).performClick();
        ddq.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(ddq.isFinishing());
    }
}

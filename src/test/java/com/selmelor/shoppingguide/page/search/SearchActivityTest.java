/*
 * Robolectric tests for the search screen and its result list, each against a local HTTP server
 * that StandInServerSupport starts per test. open builds SearchActivity with an optional keyword
 * and waits until the hot word and category flow layouts are filled. searched consumes the next
 * launched activity and returns the goods path it hands to SearchResultActivity, and kw builds the
 * expected path for a word. SearchResultActivity is built directly from such an intent to check
 * the goods it shows. History persists across activities, so a later open sees the words an
 * earlier one stored.
 */
package com.selmelor.shoppingguide.page.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app499115.R;
import com.selmelor.shoppingguide.StandInServerSupport;
import com.selmelor.shoppingguide.net.ApiClient;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServerSupport.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static SearchActivity open(String keyword) {
        final SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra(SearchActivity.EXTRA_KEYWORD, keyword)).setup().get();
        // Both groups load over HTTP; waiting until each has a child means the screen's first
        // requests have been answered.
        StandInServerSupport.waitFor(() -> texts(activity, R.id.flowlayout_search_hot).size() > 0
                && texts(activity, R.id.flowlayout_search_category).size() > 0);
        return activity;
    }

    private static List<String> texts(Activity activity, int id) {
        ViewGroup group = (ViewGroup) activity.findViewById(id);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every child must be a TextView; its text is copied as a String.
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** The goods list path the last search opened, or null. */
    private static String searched(Activity activity) {
        // getNextStartedActivity consumes the intent, so a second call right after one search
        // returns null unless a second launch happened; the tests use this to check that one Enter
        // searches once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getStringExtra(SearchResultActivity.EXTRA_PATH);
    }

    private static List<String> titles(SearchResultActivity goods) {
        return StandInServerSupport.titles((RecyclerView) goods.findViewById(R.id.recycler_search_result));
    }

    /** Types the word into the shown page's keyword box and presses a hardware Enter: down, then up. */
    private static void enter(Activity activity, String word) {
        TextView box = (TextView) activity.findViewById(R.id.edt_search_keyword);
        box.setText(word);
        // Both down and up go through, as a hardware key sends them; a handler that searched on
        // each of them would start two searches, which the assertNull checks after enter catch.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private static String kw(String word) {
        // The expected path holds the word as ApiClient.encode encodes it, so the comparison is
        // made on the encoded form.
        return "goods?kw=" + ApiClient.encode(word);
    }

    @Test
    public void hotWordsCategoriesHistoryAndSuggestionsSearchTheirGoods() {
        SearchActivity activity = open(null);
        assertEquals(Arrays.asList("耳机", "连衣裙", "零食"), texts(activity, R.id.flowlayout_search_hot));
        assertEquals(Arrays.asList("女装", "男装", "美食", "数码", "家居"), texts(activity, R.id.flowlayout_search_category));
        assertEquals(View.GONE, activity.findViewById(R.id.linear_history_list).getVisibility());

        ((ViewGroup) activity.findViewById(R.id.flowlayout_search_hot)).getChildAt(0).performClick();
        // peekNextStartedActivity leaves the intent queued, so searched() on the next line still
        // finds it.
        Intent result = shadowOf(activity).peekNextStartedActivity();
        assertEquals(kw("耳机"), searched(activity));
        assertEquals("耳机", ((TextView) activity.findViewById(R.id.tv_search_keyword)).getText().toString());
        assertEquals(Arrays.asList("耳机"), texts(activity, R.id.flowlayout_search_history));
        final SearchResultActivity goods = Robolectric.buildActivity(SearchResultActivity.class, result).setup().get();
        StandInServerSupport.waitFor(() -> goods.findViewById(R.id.linear_loading).getVisibility() == View.GONE);
        assertEquals(Arrays.asList("蓝牙耳机 无线降噪"), titles(goods));

        ((ViewGroup) activity.findViewById(R.id.flowlayout_search_category)).getChildAt(0).performClick();
        assertEquals("goods?kw=&cid=1", searched(activity));
        ((ViewGroup) activity.findViewById(R.id.flowlayout_search_history)).getChildAt(1).performClick();
        assertEquals(kw("耳机"), searched(activity));

        activity.findViewById(R.id.linear_search_keyword_tv_bac).performClick();
        ((TextView) activity.findViewById(R.id.edt_search_keyword)).setText("零");
        final ListView suggestions = (ListView) activity.findViewById(R.id.list_relative_search_word);
        // Suggestions arrive over HTTP after the text changes, hence the wait for the list to be
        // shown with two rows.
        StandInServerSupport.waitFor(() -> suggestions.isShown() && suggestions.getChildCount() == 2);
        assertEquals("零食大礼包", suggestions.getItemAtPosition(1));
        suggestions.performItemClick(null, 1, 1);
        assertEquals(kw("零食大礼包"), searched(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_search_word_relative).getVisibility());
    }

    @Test
    public void aLaunchKeywordIsSearchedOnTheNamedPageAndOneEnterSearchesOnce() {
        SearchActivity activity = open("耳机");
        assertEquals(kw("耳机"), searched(activity));
        enter(activity, "零食");
        assertEquals(kw("零食"), searched(activity));
        assertNull(searched(activity));

        // The named page is made first, so its views are found first.
        activity = Robolectric.buildActivity(SearchActivity.class, new Intent()
                .putExtra(SearchActivity.EXTRA_KEYWORD, "咖啡").putExtra(SearchActivity.EXTRA_PAGE, 1)).setup().get();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager_search)).getCurrentItem());
        assertEquals(kw("咖啡"), searched(activity));
        assertEquals("咖啡", ((TextView) activity.findViewById(R.id.tv_search_keyword)).getText().toString());
        enter(activity, " 耳机 ");
        assertEquals(kw("耳机"), searched(activity));
        assertNull(searched(activity));
        assertEquals(Arrays.asList("耳机", "咖啡", "零食"), texts(open(null), R.id.flowlayout_search_history));
    }

    @Test
    public void anEmptyKeywordDoesNotSearchAndTheHistoryKeepsEachWordOnceLatestFirst() {
        SearchActivity activity = open(null);
        ((TextView) activity.findViewById(R.id.edt_search_keyword)).setText("  ");
        activity.findViewById(R.id.linear_right_icon_search).performClick();
        assertNull(searched(activity));
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.linear_history_list).getVisibility());

        // The first fragment of the manager is taken to be the search page whose setKeyword
        // records history.
        DtkSearchFragment page = (DtkSearchFragment) activity.getSupportFragmentManager().getFragments().get(0);
        for (String word : new String[] {"w0", "w1", "w2", "w0"}) {
            page.setKeyword(word);
        }
        List<String> latest = Arrays.asList("w0", "w2", "w1");
        assertEquals(latest, texts(activity, R.id.flowlayout_search_history));

        SearchActivity again = open(null);
        assertEquals(latest, texts(again, R.id.flowlayout_search_history));
        again.findViewById(R.id.linear_clear_history).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.linear_history_list).getVisibility());
        assertEquals(0, texts(open(null), R.id.flowlayout_search_history).size());
    }

    @Test
    public void theResultListShowsAnEmptyStateAndReloadsAfterAnError() throws Exception {
        Intent intent = new Intent().putExtra(SearchResultActivity.EXTRA_PATH, kw("xyz"));
        final SearchResultActivity none = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        StandInServerSupport.waitFor(() -> none.findViewById(R.id.tv_search_result_empty).isShown());

        server.stop(0);
        // The same Intent object is reused with its path replaced, so the second activity gets the
        // T恤 path.
        intent.putExtra(SearchResultActivity.EXTRA_PATH, kw("T恤"));
        final SearchResultActivity goods = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        StandInServerSupport.waitFor(() -> goods.findViewById(R.id.linear_error_reload).isShown());
        server = StandInServerSupport.start();
        goods.findViewById(R.id.btn_error_reload).performClick();
        StandInServerSupport.waitFor(() -> goods.findViewById(R.id.recycler_search_result).isShown());
        assertEquals(Arrays.asList("纯棉短袖T恤女 宽松百搭", "运动速干T恤男"), titles(goods));
    }
}

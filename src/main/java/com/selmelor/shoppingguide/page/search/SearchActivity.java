/*
 * Hosts the two search pages in a ViewPager under a tab bar, with titles from the search_pages
 * string array. The launch extras choose the page to open and may carry a keyword. That keyword is
 * handed to the chosen page only after the page's views exist, because the pager creates its
 * fragments after onCreate returns.
 */
package com.selmelor.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dataoke.shoppingguide.app499115.R;
import com.selmelor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 搜索: the host of the search pages. The launch intent may name a page (the first by default) and a
 * keyword; the screen opens on that page and searches the keyword there.
 */
public class SearchActivity extends FragmentActivity {
    public static final String EXTRA_KEYWORD = "keyword";
    public static final String EXTRA_PAGE = "page";
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        final String[] titles = getResources().getStringArray(R.array.search_pages);
        // Index 0 is the DtkSearchFragment page and index 1 the AllSearchFragment page, paired
        // with titles[0] and titles[1]. EXTRA_PAGE picks between them, so the array must hold at
        // least two titles.
        final Fragment[] pages = {DtkSearchFragment.newInstance(titles[0]), AllSearchFragment.newInstance(titles[1])};
        ViewPager pager = (ViewPager) findViewById(R.id.pager_search);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        final int page = getIntent().getIntExtra(EXTRA_PAGE, 0);
        pager.setCurrentItem(page);
        ((CustomTabLayout) findViewById(R.id.tab_search)).setViewPager(pager);
        // Only a fresh launch reads the keyword. When the screen is recreated, savedInstanceState
        // is non-null and keyword stays null, so the restored screen does not search again.
        keyword = savedInstanceState == null ? getIntent().getStringExtra(EXTRA_KEYWORD) : null;
        // the pager adds its pages later: the keyword waits for the named page's views
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                // Pages other than the named one are ignored. The keyword is cleared after its
                // first delivery, so a later rebuild of the same page's view, for example after
                // paging away and back, does not search again.
                if (f == pages[page] && keyword != null) {
                    if (f instanceof DtkSearchFragment) {
                        ((DtkSearchFragment) f).setKeyword(keyword);
                    } else {
                        ((AllSearchFragment) f).setKeyword(keyword);
                    }
                    keyword = null;
                }
            }
        }, false);
    }
}

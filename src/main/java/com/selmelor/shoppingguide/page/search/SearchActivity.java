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
 * 搜索: the host of the search pages. A keyword in the launch intent is searched on the first page.
 */
public class SearchActivity extends FragmentActivity {
    public static final String EXTRA_KEYWORD = "keyword";
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        final String[] titles = getResources().getStringArray(R.array.search_pages);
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
        ((CustomTabLayout) findViewById(R.id.tab_search)).setViewPager(pager);
        keyword = savedInstanceState == null ? getIntent().getStringExtra(EXTRA_KEYWORD) : null;
        // the pager adds its pages later: the keyword waits for the first page's views
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                if (f instanceof DtkSearchFragment && keyword != null) {
                    ((DtkSearchFragment) f).setKeyword(keyword);
                    keyword = null;
                }
            }
        }, false);
    }
}

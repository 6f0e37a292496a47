/*
 * Builds one text tab per page title of a ViewPager inside a horizontally scrolling strip and
 * keeps the tabs in step with the pager. setViewPager rebuilds the tabs and registers this view as
 * the pager's page listener. A tab tap only sets the pager's current page; the pager then calls
 * onPageSelected, which restyles every tab and scrolls the chosen one into view. Text sizes and
 * the scroll offset are read at selection time, so set them before setViewPager for the first
 * styling to use them.
 */
package com.selmelor.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app499115.R;

/**
 * A scrolling strip of tabs, one per page title of a ViewPager; a tap selects that page and the
 * selected tab scrolls into sight, the given offset from the left edge.
 */
public class CustomTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * The only child of the scroll view, which allows just one; it holds the tabs in page order,
     * so child index equals page position.
     */
    private final LinearLayout strip;
    private ViewPager viewPager;
    private float selectedTextSize = 14.0F;
    private float textSize = 14.0F;
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTextSizes(float selectedTextSize, float textSize) {
        this.selectedTextSize = selectedTextSize;
        this.textSize = textSize;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Removing first keeps a second setViewPager call from registering this listener twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        strip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // Gives each tab 10 dp of side padding, e.g. 20 px at density 2.0.
        int padding = (int) (getResources().getDisplayMetrics().density * 10);
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Styles the tabs for the page already showing, since no page change event arrives for it.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? selectedTextSize : textSize);
            tab.setTextColor(getResources().getColor(i == position ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
        }
        View tab = strip.getChildAt(position);
        if (tab != null) {
            // A negative offset leaves room on the left: a tab at left 300 px with offset -100
            // scrolls to 200, so the tab sits 100 px from the edge.
            smoothScrollTo(tab.getLeft() + scrollOffset, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

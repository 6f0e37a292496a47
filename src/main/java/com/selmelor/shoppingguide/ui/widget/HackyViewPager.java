/*
 * Adds nothing to ViewPager beyond the layout-inflation constructor, so it is built from XML only.
 */
package com.selmelor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v4.view.ViewPager;

/**
 * The pager of the index tabs.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.selmelor.shoppingguide.util;

import android.content.Context;

import com.selmelor.shoppingguide.util.common.LogUtil;

/**
 * Records that a page was viewed; the analytics service behind it is not part of this app.
 */
public class PageStatistics {

    public static void recordPageView(Context context, String pageName) {
        LogUtil.debug("page view " + pageName);
    }
}

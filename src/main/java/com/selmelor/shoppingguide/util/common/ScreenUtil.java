/*
 * Converts dp to pixels with the app's screen density, rounding: 3 dp at density 1.5 gives 4.5 +
 * 0.5, so 5 px.
 */
package com.selmelor.shoppingguide.util.common;

import com.selmelor.shoppingguide.app.GuideApplication;

public class ScreenUtil {

    public static int dp2px(double dp) {
        float density = GuideApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5);
    }
}

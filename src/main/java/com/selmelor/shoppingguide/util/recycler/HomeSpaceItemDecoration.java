/*
 * Spaces the home grid's cells through SpaceItemDecoration, passing type 0 and the given dp.
 */
package com.selmelor.shoppingguide.util.recycler;

import android.content.Context;

/**
 * The home pick grid's spacing.
 */
public class HomeSpaceItemDecoration extends SpaceItemDecoration {

    public HomeSpaceItemDecoration(Context context, int spaceDp) {
        super(context, 0, spaceDp);
    }
}

/*
 * Abstract FrameLayout base for vertical tab items; it declares Checkable but leaves the
 * checked-state methods to subclasses.
 */
package com.selmelor.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class VerticalTabItemView extends FrameLayout implements Checkable {


    public VerticalTabItemView(Context context) {
        super(context);
    }
}

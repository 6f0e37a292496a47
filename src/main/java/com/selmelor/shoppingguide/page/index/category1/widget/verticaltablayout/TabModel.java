package com.selmelor.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * The models a vertical tab shows; nothing reads more of them than their types.
 */
public class TabModel {

    public static class TabItem {
    }

    public static class TabBadge {
    }
}

/*
 * Stand-in for com.aspsine.swipetoloadlayout.OnLoadMoreListener (served only from JitPack).
 * Nothing in this app loads more; its callers leave onLoadMore() empty.
 */
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}

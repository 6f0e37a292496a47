/*
 * Stand-in for com.aspsine.swipetoloadlayout.OnRefreshListener (served only from JitPack).
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}

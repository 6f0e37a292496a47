/*
 * Stand-in for the swipetoloadlayout load-more listener, under the name its callers write
 * (served only from JitPack). Nothing in this app loads more; its callers leave f_() empty.
 */
package com.aspsine.swipetoloadlayout;

public interface b_2 {
    void f_();
}

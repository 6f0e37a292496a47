/*
 * Stand-in for the convenientbanner item-click listener, under the name its callers write
 * (served only from JitPack). The app shows no banner; its callers leave a(int) empty.
 */
package com.bigkoo.convenientbanner.listener;

public interface a_2 {
    void a(int position);
}

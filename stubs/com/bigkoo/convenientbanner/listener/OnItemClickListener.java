/*
 * Stand-in for com.bigkoo.convenientbanner.listener.OnItemClickListener (served only from
 * JitPack). The app shows no banner; its callers leave onItemClick(int) empty.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}

package com.selmelor.shoppingguide.model.db;

/**
 * A home category: cid 0 is the pick page.
 */
public class Today_Classify {
    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}

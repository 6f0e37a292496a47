package com.selmelor.shoppingguide.model;

/**
 * One goods item as the server lists it. overdue is 1 when the goods can no longer be bought.
 */
public class NormGoodsBean {
    private String id;
    private String title;
    private String price;
    private int overdue;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public int getOverdue() {
        return overdue;
    }
}

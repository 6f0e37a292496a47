package com.selmelor.shoppingguide.model;

/**
 * One goods item as the server lists it. overdue is 1 when the goods can no longer be bought.
 */
public class NormGoodsBean {
    private String id;
    private String title;
    private String price;
    private long sell_num;
    private int cid;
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

    public long getSell_num() {
        return sell_num;
    }

    public int getCid() {
        return cid;
    }

    public int getOverdue() {
        return overdue;
    }
}
